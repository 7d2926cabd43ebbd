/*
 * Shows a list of purchased packages in a RecyclerView, one row per PackagesData, and reports row
 * taps to a listener. Each view holder binds its views with ButterKnife when it is created. bind()
 * then fills in the payment status, name, price, a duration and start-date line and, for session
 * packages, a session counter. It also works out the time left until the end date and shows
 * elapsed days on a validity bar. The adapter reads the list it was given each time it counts or
 * binds, so a caller who changes that list must notify the adapter.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.dashboard.PackagesData;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class DashboardPackagesListRecyclerAdapter extends RecyclerView.Adapter<DashboardPackagesListRecyclerAdapter.DashboardPackagesListViewHolder> {

    /**
     * Replaced by the constructor with the caller's list reference. A null list passed in makes
     * getItemCount() throw.
     */
    private List<PackagesData> packages = new ArrayList<>();
    private DashboardPackagesListRecyclerAdapter.OnPackageClickListener listener;

    public DashboardPackagesListRecyclerAdapter(List<PackagesData> packages, DashboardPackagesListRecyclerAdapter.OnPackageClickListener listener) {
        this.packages = packages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public DashboardPackagesListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashboard_packages_list_item, viewGroup, false);
        return new DashboardPackagesListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardPackagesListViewHolder holder, int position) {
        holder.bind(packages.get(position));
    }


    public class DashboardPackagesListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.package_name_tv)
        BygTextView mPackageNameTv;
        @BindView(R.id.package_price_tv)
        BygTextView mPackagePriceTv;
        @BindView(R.id.package_total_duration_tv)
        BygTextView mPackageTotalDurationTv;
        @BindView(R.id.remaining_time_tv)
        BygTextView mRemainingTimeTv;
        @BindView(R.id.package_validity_progress_bar)
        ProgressBar mPackageValidityProgressBar;
        @BindView(R.id.session_progress_layout)
        RelativeLayout mSessionProgressLayout;
        @BindView(R.id.payment_status_tv)
        BygTextView mPaymentStatusTv;
        @BindView(R.id.sessions_count_tv)
        BygTextView mSessionCountTv;
        @BindView(R.id.sessions_progress_bar)
        ProgressBar mSessionProgressBar;

        public DashboardPackagesListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up again from the holder's current adapter position at tap
                    // time, so a recycled holder reports the package it now shows.
                    listener.onPackageClick(packages.get(getAdapterPosition()));
                }
            });
        }

        /**
         * Every view is set on both branches of each check. A recycled row therefore never keeps
         * state from the package it showed before. A null package leaves the row unchanged.
         */
        public void bind(PackagesData packagesData) {
            if (packagesData != null) {

                // An empty or null payment status hides the label instead of showing "Payment
                // Status: " with nothing after it.
                if (TextUtils.isEmpty(packagesData.mPaymentStatus)) {
                    mPaymentStatusTv.setVisibility(View.GONE);
                } else {
                    mPaymentStatusTv.setVisibility(View.VISIBLE);
                    mPaymentStatusTv.setText("Payment Status: " + packagesData.mPaymentStatus);
                }

                mPackageNameTv.setText(packagesData.mPackageName);
                mPackagePriceTv.setText("\u20B9 " + packagesData.mOfferedPrice);
                String durationText = "";
                // Only the types "duration" and "sessions" are handled. Any other type hides the
                // session layout and leaves the duration prefix empty, so only the start date is
                // shown.
                if (packagesData.mPackageType.equals("duration")) {
                    mSessionProgressLayout.setVisibility(View.GONE);
                    if (packagesData.mDuration != null && packagesData.mDuration.mDurationValue != null)
                        durationText = packagesData.mDuration.mDurationValue.mValue + " " + packagesData.mDuration.mDurationValue.mUnits + ", ";
                } else if (packagesData.mPackageType.equals("sessions")) {
                    if (packagesData.mSession != null && packagesData.mSession.mDurationValue != null)
                        durationText = packagesData.mSession.mDurationValue.mValue + " " + packagesData.mSession.mDurationValue.mUnits + ", ";

                    // The counter and bar appear only when the class count is positive. Example:
                    // class count 10 and usage 4 show "sessions: 4/10" with the bar at 4 of 10. A
                    // missing usage count counts as 0.
                    int totalSession = packagesData.mSession != null ? packagesData.mSession.mClassCount : 0;
                    if (totalSession > 0) {
                        mSessionProgressLayout.setVisibility(View.VISIBLE);
                        int currentSession = 0;
                        if (packagesData.mSessionUsageCount != null)
                            currentSession = packagesData.mSessionUsageCount;
                        mSessionCountTv.setText("sessions: " + currentSession + "/" + totalSession);
                        mSessionProgressBar.setMax(totalSession);
                        mSessionProgressBar.setProgress(currentSession);
                    } else
                        mSessionProgressLayout.setVisibility(View.GONE);
                } else
                    mSessionProgressLayout.setVisibility(View.GONE);

                // The start date is formatted as day, short month name and four-digit year, for
                // example "05 Mar 2021". It follows any duration prefix such as "3 Months, ".
                String startDate = DateUtils.formatDate("dd MMM yyyy", packagesData.mStartDate);
                mPackageTotalDurationTv.setText(durationText + "Start Date " + startDate);

                StringBuilder stringBuilder = new StringBuilder();
                Days days;
                long todayTimeStamp = new Date().getTime();
                // Once the package has started, days left are counted from today to the end date.
                // Before it starts, the whole span from start to end counts as left.
                if (todayTimeStamp >= packagesData.mStartDate) {
                    days = Days.daysBetween(new LocalDate(todayTimeStamp),
                            new LocalDate(packagesData.mEndDate));
                } else {
                    days = Days.daysBetween(new LocalDate(packagesData.mStartDate),
                            new LocalDate(packagesData.mEndDate));
                }

                // Months are counted as blocks of 30 days
                int totalDays = days.getDays();
                // Integer division gives whole 30-day months. Example: 75 days gives 2 months and
                // 15 days, so "2 Months and 15 Days Left". 60 days gives "2 Months Left", and 10
                // days gives "10 Days Left". Zero or negative days produce an empty string.
                int totalMonths = totalDays / 30;
                int remainingDays = totalDays - (totalMonths * 30);
                if (totalMonths > 0)
                    stringBuilder.append(totalMonths + " Months and ");
                // The "Months and " text is already in the builder at this point. When no days
                // remain it is thrown away and replaced with a new builder holding only the
                // months.
                if (remainingDays > 0)
                    stringBuilder.append(remainingDays + " Days Left");
                else if (remainingDays <= 0 && totalMonths > 0)
                    stringBuilder = new StringBuilder().append(totalMonths + " Months Left");

                mRemainingTimeTv.setText(stringBuilder.toString());

                // The bar's maximum is the package's whole validity in days. A span of zero or
                // fewer days hides the bar.
                Days totalValidDays = Days.daysBetween(new LocalDate(packagesData.mStartDate),
                        new LocalDate(packagesData.mEndDate));
                int endDays = totalValidDays.getDays();
                if (endDays > 0) {
                    mPackageValidityProgressBar.setVisibility(View.VISIBLE);
                    mPackageValidityProgressBar.setMax(endDays);
                } else
                    mPackageValidityProgressBar.setVisibility(View.GONE);
                // Progress is the number of days already used. Example: a 90-day package with 60
                // days left sits at 30. Before the start date, days left equals the whole span, so
                // progress is 0.
                mPackageValidityProgressBar.setProgress(endDays - totalDays);

            }
        }
    }

    /**
     * The tapped row's PackagesData is passed to the listener as is.
     */
    public interface OnPackageClickListener {
        void onPackageClick(PackagesData packagesData);
    }
}
