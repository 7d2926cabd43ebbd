/*
 * Shows a swipeable onboarding carousel with a dot indicator and leaves for sign-up when the skip
 * view is tapped. onCreate sets the layout, hides the system UI and the toolbar, and binds views.
 * It then fills the pager from three parallel resource arrays holding images, headings and
 * descriptions. The activity has no presenter and nothing to load.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.OnboardingPagerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.ragefitnessgym.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OnBoardingActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator_pager)
    CirclePageIndicator mIndicator;

    private OnboardingPagerAdapter adapter;

    private void setupPager() {
        Resources resources = getResources();
        TypedArray iconArray =  resources.obtainTypedArray(R.array.onboarding_images);
        String[] headings =  resources.getStringArray(R.array.onboarding_heading);
        String[] descriptions =  resources.getStringArray(R.array.onboarding_description);
        adapter = new OnboardingPagerAdapter(iconArray, headings, descriptions, this);
        mViewPager.setAdapter(adapter);
        // Attached after the adapter is set, because CirclePageIndicator refuses a ViewPager that
        // has no adapter.
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Opens sign-in in the mode given by the mode_sign_up_fragment integer. finish removes
        // onboarding from the back stack, so Back does not return to it.
        Intent intent  = new Intent(this, SignInUpActivity.class);
        intent.putExtra("sign_up_mode",getResources().getInteger(R.integer.mode_sign_up_fragment));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        setStatusBarColor(R.color.black);

        hideSystemUi();

        // Binding has to follow setContentView, since it looks up views in the inflated layout,
        // and precede setupPager, which uses them.
        ButterKnife.bind(this);

        hideToolbar();

        setupPager();
    }
}
