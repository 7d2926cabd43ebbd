/*
 * Displays the user's loyalty point totals and a two-tab statement of earned and redeemed entries.
 * onCreate sets up the screen and starts LoyaltyStatementPresenter. The presenter answers through
 * showLoyaltyStatement with the totals and a log list, or through showEmptyLoyaltyStatement, which
 * raises the base class's unauthorized alert. The log list is split by type into two lists, and
 * each list goes to a LoyaltyStatementFragment inside a TitledFragmentPagerAdapter that the tab
 * layout mirrors. Tapping earn_points_details_tv opens a HowToEarnPointsDialogFragment.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.TitledFragmentPagerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.fragment.HowToEarnPointsDialogFragment;
import com.telderix.cobranded.fragment.LoyaltyStatementFragment;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementLog;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.loyaltystatement.LoyaltyStatementPresenter;
import com.telderix.cobranded.loyaltystatement.LoyaltyStatementView;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;

public class LoyaltyPointsStatementActivity extends BaseActivity implements LoyaltyStatementView {

    @BindView(R.id.total_loyality_points_tv)
    BygTextView mLoyalityPointsTv;
    @BindView(R.id.to_be_redeemed_tv)
    BygTextView mExpiryDateTv;
    @BindView(R.id.points_earned_tv)
    BygTextView mTotalPointsEarnedTv;
    @BindView(R.id.points_redeemed_tv)
    BygTextView mTotalPointsRedeemedTv;
    @BindView(R.id.earn_points_details_tv)
    BygTextView mLearnToEarnPointsTv;
    @BindView(R.id.main_data_ll)
    LinearLayout mMainLayout;
    @BindView(R.id.loyalty_data_layout)
    LinearLayout mLoyaltyDataLayout;
    @BindView(R.id.loyalty_statement_error_ll)
    LinearLayout mLoyaltyErrorLayout;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private LoyaltyStatementPresenter presenter;

    /**
     * Also used as the fragment tag when the how-to-earn dialog is shown.
     */
    private static final String TAG = "LoyaltyPointsStatementActivity";

    /**
     * A new adapter is built on each call, so a repeated load replaces both tabs. Earned entries
     * sit at position 0 and redeemed entries at position 1. setupWithViewPager takes the tab
     * labels from the titles passed with each fragment.
     */
    private void showStatementTabs(ArrayList<LoyaltyStatementLog> earnedPoints, ArrayList<LoyaltyStatementLog> redeemedPoints) {
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(LoyaltyStatementFragment.newInstance(earnedPoints), getString(R.string.loyality_points_earned_text));
        adapter.addFragment(LoyaltyStatementFragment.newInstance(redeemedPoints), getString(R.string.loyality_points_redeemed_text));
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initPresenter() {
        presenter = new LoyaltyStatementPresenter(new ApiRequestManager(this), this);
        presenter.loadLoyaltyStatement();
    }

    @Override
    public void showLoyaltyStatement(LoyaltyStatementResponse loyaltyStatementResponse) {
        // When mStatus is false, nothing on this screen is changed.
        if (loyaltyStatementResponse.mStatus) {
            mMainLayout.setVisibility(View.VISIBLE);
            // String concatenation turns each numeric total into its text form for display.
            mLoyalityPointsTv.setText("" + loyaltyStatementResponse.mAvailablePoints);
            mTotalPointsEarnedTv.setText("" + loyaltyStatementResponse.mPointsEarned);
            mTotalPointsRedeemedTv.setText("" + loyaltyStatementResponse.mPointsRedeemed);

            ArrayList<LoyaltyStatementLog> loyaltyStatementLogs = loyaltyStatementResponse.mLogList;

            // A null or empty log list hides the tabs and the to_be_redeemed_tv label and shows
            // the error layout instead, while the three totals above stay visible.
            if (loyaltyStatementLogs != null && loyaltyStatementLogs.size() > 0) {
                mExpiryDateTv.setVisibility(View.VISIBLE);
                mLoyaltyDataLayout.setVisibility(View.VISIBLE);
                mLoyaltyErrorLayout.setVisibility(View.GONE);

                ArrayList<LoyaltyStatementLog> earnedPoints = new ArrayList<>();
                ArrayList<LoyaltyStatementLog> spentRedeemedPoints = new ArrayList<>();

                for (LoyaltyStatementLog log : loyaltyStatementLogs) {
                    String type = log.mType;
                    // Entries typed 700, 701 or 702 go to the earned tab and 750 to the redeemed
                    // tab. An entry of any other type, or with a null type, appears in neither.
                    // Example: types 700, 750 and 999 give one earned entry and one redeemed
                    // entry.
                    if ("701".equals(type)||"700".equals(type)||"702".equals(type)) {
                        earnedPoints.add(log);
                    } else if ("750".equals(type)) {
                        spentRedeemedPoints.add(log);
                    }
                }

                showStatementTabs(earnedPoints, spentRedeemedPoints);

            } else {
                mLoyaltyDataLayout.setVisibility(View.GONE);
                mLoyaltyErrorLayout.setVisibility(View.VISIBLE);
                mExpiryDateTv.setVisibility(View.GONE);
            }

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

    /**
     * An empty statement is handled as an authorization problem, using the base class's alert.
     */
    @Override
    public void showEmptyLoyaltyStatement() {
        showUnauthorizedAlert();
    }

    @Override
    @OnClick
    void onClick(View v) {
        // Only earn_points_details_tv is handled; a click from any other id does nothing.
        switch (v.getId()) {
            case R.id.earn_points_details_tv:
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                HowToEarnPointsDialogFragment howToEarnPointsDialogFragment = new HowToEarnPointsDialogFragment();
                howToEarnPointsDialogFragment.show(ft, TAG);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loyality_points_statement);

        setToolbarTitle(getString(R.string.loyality_points_toolbar_text));

        setStatusBarBackground(R.drawable.status_bar_drawable);

        setDisplayHomeAsUp(true);

        // Loading starts last, once the layout and toolbar are in place for the response to fill.
        initPresenter();
    }

}
