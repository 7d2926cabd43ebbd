/*
 * Shows a policy page whose content comes from a network call. onCreate reads the toolbar title
 * from the launching intent, and initPresenter uses that same title to decide whether the
 * presenter loads the terms and conditions or the privacy policy. The presenter answers through
 * showHtmlContent, which swaps an HtmlContentFragment built from the response into the
 * html_content_rl container. loadData repeats initPresenter with a new presenter, so the title
 * must already be read by then.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.fragment.HtmlContentFragment;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.htmlcontent.HtmlContentPresenter;
import com.telderix.cobranded.htmlcontent.HtmlContentView;
import com.telderix.cobranded.ragefitnessgym.R;

public class HtmlContentActivity extends BaseActivity implements HtmlContentView{

    private String toolbarTitle;
    private HtmlContentPresenter presenter;

    /**
     * replace rather than add, so a second response swaps the fragment out instead of stacking
     * another one on top.
     */
    private void showHtmlFragment(String jsonResponse){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HtmlContentFragment htmlContentFragment = HtmlContentFragment.newInstance(jsonResponse);
        transaction.replace(R.id.html_content_rl,htmlContentFragment);
        transaction.commit();
    }

    @Override
    public void showHtmlContent(String jsonResponse) {
        // A null or empty response leaves whatever is already shown in place.
        if ( !TextUtils.isEmpty(jsonResponse)){
            showHtmlFragment(jsonResponse);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        initPresenter();
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_html_content);

        setStatusBarBackground(R.drawable.status_bar_drawable);

        setDisplayHomeAsUp(true);

        initToolbarTitle();

        initPresenter();
    }

    private void initPresenter(){
        presenter = new HtmlContentPresenter(new ApiRequestManager(this),this);
        // The title string doubles as the page selector: any other title, including a null one
        // from a missing extra, creates the presenter but loads nothing.
        if ( "Terms and Conditions".equals(toolbarTitle)){
            presenter.loadTermsAndConditions();
        }else if ( "Privacy Policy".equals(toolbarTitle)){
            presenter.loadPrivacyPolicy();
        }
    }

    private void initToolbarTitle(){
        // Null when the launching intent carries no "toolbar_title" extra.
        toolbarTitle = getIntent().getStringExtra("toolbar_title");
        setToolbarTitle(toolbarTitle);
    }
}
