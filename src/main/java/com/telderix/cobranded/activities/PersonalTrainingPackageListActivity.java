/*
 * Shows the user's personal training packages in two tabs, active and expired. onCreate builds the
 * presenter and calls loadData. The presenter then answers with showUserPackages or
 * showNoPackages. showUserPackages filters the active and expired responses to personal training
 * packages and sorts each by start date. showNoPackages builds the same tabs empty.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.telderix.cobranded.adapters.FragmentTabsAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.PackageStartDateComparator;
import com.telderix.cobranded.fragment.UserPersonalTrainingPackagesFragment;
import com.telderix.cobranded.model.dashboard.PackagesData;
import com.telderix.cobranded.model.userpackages.UserAllActiveAndExpiryPackage;
import com.telderix.cobranded.model.userpackages.UserPackagesResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.userpackages.UserPackagesPresenter;
import com.telderix.cobranded.userpackages.UserPackagesView;

import java.util.ArrayList;
import java.util.Collections;

public class PersonalTrainingPackageListActivity extends BaseActivity implements UserPackagesView {

    @BindView(R.id.pt_packages_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.pt_packages_view_pager)
    ViewPager mViewPager;

    private UserPackagesPresenter presenter;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    // The user's active and expired bookings
    @Override
    public void loadData() {
        presenter.loadUserPackages("active", "expired");
    }

    private void initPresenter() {
        presenter = new UserPackagesPresenter(new ApiRequestManager(this), this);
    }

    // The personal training packages of the bookings, sorted by start date
    private ArrayList<PackagesData> getPtPackages(UserPackagesResponse response) {
        ArrayList<PackagesData> ptPackages = new ArrayList<>();
        // Reuses the split from UserPackagesActivity and discards the plain packages; the call
        // also copies each booking's payment status onto its packages.
        UserPackagesActivity.addPackages(response, new ArrayList<PackagesData>(), ptPackages);
        // Sorted per tab, so active and expired packages never mix.
        Collections.sort(ptPackages, new PackageStartDateComparator());
        return ptPackages;
    }

    private void showTabs(ArrayList<PackagesData> activePackages, ArrayList<PackagesData> expiredPackages) {
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager());
        // Fragments and titles are added in the same order, active first.
        adapter.addFragment(UserPersonalTrainingPackagesFragment.newInstance(activePackages));
        adapter.addFragment(UserPersonalTrainingPackagesFragment.newInstance(expiredPackages));
        adapter.addTitle(getString(R.string.pt_packages_active_tab));
        adapter.addTitle(getString(R.string.pt_packages_expired_tab));
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showUserPackages(UserAllActiveAndExpiryPackage data) {
        showTabs(getPtPackages(data.mActiveUserPackagesResponse), getPtPackages(data.mExpiryUserPackagesResponse));
    }

    @Override
    public void showNoPackages() {
        // Both tabs are still built, only empty.
        showTabs(new ArrayList<PackagesData>(), new ArrayList<PackagesData>());
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_training_package_list);
        setToolbarTitle(getString(R.string.package_list_activity_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);

        // The presenter must exist before loadData uses it.
        initPresenter();
        loadData();
    }
}
