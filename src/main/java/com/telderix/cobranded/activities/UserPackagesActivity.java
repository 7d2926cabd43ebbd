/*
 * Shows all of the user's packages, active and expired together, in two tabs: plain packages and
 * personal training packages. loadData asks the presenter for both states. showUserPackages runs
 * addPackages over each response into the same two lists, sorts each by start date and builds the
 * tabs; showNoPackages builds them empty. addPackages is static and also serves
 * PersonalTrainingPackageListActivity.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.telderix.cobranded.adapters.TitledFragmentPagerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.PackageStartDateComparator;
import com.telderix.cobranded.fragment.UserPackageListFragment;
import com.telderix.cobranded.fragment.UserPersonalTrainingPackagesFragment;
import com.telderix.cobranded.model.dashboard.DashBoardResponse;
import com.telderix.cobranded.model.dashboard.PackagesData;
import com.telderix.cobranded.model.userpackages.UserAllActiveAndExpiryPackage;
import com.telderix.cobranded.model.userpackages.UserPackagesResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.userpackages.UserPackagesPresenter;
import com.telderix.cobranded.userpackages.UserPackagesView;

import java.util.ArrayList;
import java.util.Collections;

public class UserPackagesActivity extends BaseActivity implements UserPackagesView {

    @BindView(R.id.user_packages_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.user_packages_view_pager)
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

    // Splits the bookings' packages into plain and personal training packages, each carrying its booking's payment state
    static void addPackages(UserPackagesResponse response, ArrayList<PackagesData> packages, ArrayList<PackagesData> ptPackages) {
        // A null response, a failed status or a missing booking list adds nothing; null bookings
        // and null package lists are skipped.
        if (response != null && response.mStatus && response.mBookingList != null) {
            for (DashBoardResponse.Booking booking : response.mBookingList) {
                if (booking != null && booking.mPackagesList != null) {
                    for (PackagesData packagesData : booking.mPackagesList) {
                        // Packages are changed in place: each takes its booking's payment status,
                        // and a booking without state leaves the status already on the package.
                        if (booking.mState != null) {
                            packagesData.mPaymentStatus = booking.mState.mPaymentStatus;
                        }
                        // A null mIsPt counts as a plain package. For example, a booking holding
                        // one package with mIsPt true and one with null adds one package to
                        // ptPackages and one to packages.
                        if (packagesData.mIsPt != null && packagesData.mIsPt) {
                            ptPackages.add(packagesData);
                        } else {
                            packages.add(packagesData);
                        }
                    }
                }
            }
        }
    }

    private void showTabs(ArrayList<PackagesData> packages, ArrayList<PackagesData> ptPackages) {
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(UserPackageListFragment.newInstance(packages), getString(R.string.packages));
        adapter.addFragment(UserPersonalTrainingPackagesFragment.newInstance(ptPackages), getString(R.string.user_packages_personal_training_tab));
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showUserPackages(UserAllActiveAndExpiryPackage data) {
        ArrayList<PackagesData> packages = new ArrayList<>();
        ArrayList<PackagesData> ptPackages = new ArrayList<>();
        // Active and expired packages go into the same lists, so each tab mixes both states and
        // the sort below orders them by start date.
        addPackages(data.mActiveUserPackagesResponse, packages, ptPackages);
        addPackages(data.mExpiryUserPackagesResponse, packages, ptPackages);
        Collections.sort(packages, new PackageStartDateComparator());
        Collections.sort(ptPackages, new PackageStartDateComparator());
        showTabs(packages, ptPackages);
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
        setContentView(R.layout.activity_user_packages);
        setToolbarTitle(getString(R.string.dashboard_packages_activity_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);

        // The presenter must exist before loadData calls it.
        initPresenter();
        loadData();
    }
}
