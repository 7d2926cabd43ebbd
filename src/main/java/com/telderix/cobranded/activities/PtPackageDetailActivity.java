/*
 * Shows one personal training package's sessions in two tabs, pending and completed, and lets the
 * user have the booking's invoice mailed. onCreate reads the package and booking ids from the
 * intent, builds the presenter and requests the package detail. The result arrives in
 * showPtPackageDetail, which splits the schedule list and installs a tab adapter on the view
 * pager. An invoice button click goes to the presenter with the booking id, and setStatus reports
 * the outcome as a toast. readIntentExtras must run before requestPackageDetail, or the request
 * carries a null package id.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.FragmentTabsAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.PtScheduleComparator;
import com.telderix.cobranded.fragment.PersonalTrainingPackageDetailFragment;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetail;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetailRequest;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.presenter.ptpackagedetail.PtPackageDetailPresenter;
import com.telderix.cobranded.presenter.ptpackagedetail.PtPackageDetailView;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.Collections;

public class PtPackageDetailActivity extends BaseActivity implements PtPackageDetailView {
    @BindView(R.id.pt_packages_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.pt_packages_view_pager)
    ViewPager mViewPager;

    private PtPackageDetailPresenter presenter;
    private String bookingPackageId;
    private String bookingId;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * An absent extra leaves its id null, and no error is shown at this point.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("booking_package_id")) {
            bookingPackageId = getIntent().getStringExtra("booking_package_id");
        }
        if (getIntent().hasExtra("booking_id")) {
            bookingId = getIntent().getStringExtra("booking_id");
        }
    }

    /**
     * Only the booking package id goes into the request, while bookingId is kept for the invoice
     * call in onClick.
     */
    private void requestPackageDetail() {
        PtPackageDetailRequest request = new PtPackageDetailRequest();
        request.mBookingPackageId = bookingPackageId;
        presenter.loadPtPackageDetail(request);
    }

    private void initPresenter() {
        presenter = new PtPackageDetailPresenter(new ApiRequestManager(this), this);
    }

    @Override
    public void showPtPackageDetail(PtPackageDetail ptPackageDetail) {
        int error = R.string.error_message;
        // A null detail or a false status skips the tabs and ends in the generic error toast at
        // the bottom.
        if (ptPackageDetail != null && ptPackageDetail.mStatus) {
            ArrayList<PtPackageDetail.PtSchedule> pendingList = new ArrayList<>();
            ArrayList<PtPackageDetail.PtSchedule> completedList = new ArrayList<>();
            if (ptPackageDetail.mScheduleList != null && ptPackageDetail.mScheduleList.size() > 0) {
                for (PtPackageDetail.PtSchedule schedule : ptPackageDetail.mScheduleList) {
                    // A completed session goes to the completed tab whatever its start time. An
                    // uncompleted one is kept only with a non-null, non-zero start time, so an
                    // uncompleted session with start time 0 appears in neither tab.
                    if (schedule.mIsCompleted) {
                        completedList.add(schedule);
                    } else if (schedule.mScheduleStartTime != null && schedule.mScheduleStartTime != 0l) {
                        pendingList.add(schedule);
                    }
                }
                // Only the pending list is sorted, and the completed list keeps the order of
                // mScheduleList.
                if (pendingList.size() > 0){
                    Collections.sort(pendingList, new PtScheduleComparator());
                }

                FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager());
                // Fragment order must match the title order added below: index 0 is pending (flag
                // false) and index 1 is completed (flag true).
                adapter.addFragment(PersonalTrainingPackageDetailFragment.newInstance(pendingList, false));
                adapter.addFragment(PersonalTrainingPackageDetailFragment.newInstance(completedList, true));

                adapter.addTitle(getString(R.string.pt_schedule_package));
                adapter.addTitle(getString(R.string.pt_completed_package));
                mViewPager.setAdapter(adapter);
                mTabLayout.setupWithViewPager(mViewPager);
                // Returning here skips the toast. A null or empty schedule list instead swaps the
                // message to the blank-schedule text.
                return;
            } else {
                error = R.string.pt_schedule_blank_message;
            }
        }
        showToast(getString(error));
    }

    @Override
    public void loadData() {
        // Repeats the same request that onCreate makes, using the package id read from the intent.
        requestPackageDetail();
    }

    @Override
    public void setStatus(boolean status) {
        showToast(getString(status ? R.string.send_invoice_in_mail : R.string.error_message));
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the invoice button is handled, and bookingId is null here if the intent had no
        // booking_id extra.
        if (v.getId() == R.id.get_invoice_bt) {
            presenter.sendInvoiceInMail(bookingId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_package_detail);
        setToolbarTitle(getString(R.string.package_list_activity_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);

        readIntentExtras();

        // The presenter must exist before requestPackageDetail calls it, or that call fails with a
        // NullPointerException.
        initPresenter();
        requestPackageDetail();
    }
}
