/*
 * Lists personal-training bookings in a RecyclerView. Each row shows the start and end dates, the
 * time left with a day-based bar, a completed-sessions counter, the package name and the payment
 * status. Each row's root layout passes the booking's package id and booking id to a listener.
 * bind() takes one of two paths. When both dates are set it shows the date section and works out
 * days left and elapsed days. Otherwise it hides that section. The name and payment status are
 * handled apart from the dates.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class DashboardPersonalTrainingRecyclerAdapter extends RecyclerView.Adapter<DashboardPersonalTrainingRecyclerAdapter.DashboardPersonalTrainingViewHolder> {

    private List<PackagesData> packages = new ArrayList<>();
    private DashboardPersonalTrainingRecyclerAdapter.OnBookingClickListener listener;

    public DashboardPersonalTrainingRecyclerAdapter(List<PackagesData> packages, DashboardPersonalTrainingRecyclerAdapter.OnBookingClickListener listener) {
        this.packages = packages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list or an empty list both report zero rows, so the RecyclerView shows nothing
        // instead of failing.
        return ((packages != null) && (packages.size() > 0)) ? packages.size() : 0;
    }

    @Override
    public DashboardPersonalTrainingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashboard_pt_item, viewGroup, false);
        return new DashboardPersonalTrainingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardPersonalTrainingViewHolder holder, int position) {
        // A null entry is skipped without binding. A recycled holder then still shows the views
        // from its previous booking.
        if (packages.get(position) != null)
            holder.bind(packages.get(position));
    }


    public class DashboardPersonalTrainingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.start_date_tv)
        BygTextView mStartDateTv;
        @BindView(R.id.end_date_tv)
        BygTextView mEndDateTv;
        @BindView(R.id.session_count_tv)
        BygTextView mSessionCountTv;
        @BindView(R.id.trainer_name_tv)
        BygTextView mTrainerNameTv;
        @BindView(R.id.pt_package_validity_progress_bar)
        ProgressBar mProgressBar;
        @BindView(R.id.pt_name_tv)
        BygTextView mPtNameTv;
        @BindView(R.id.root_view)
        LinearLayout mRootLayout;

        @BindView(R.id.remaining_months_count_tv)
        BygTextView mTimeDurationCountTv;
        @BindView(R.id.duration_progress_layout)
        RelativeLayout mTimeDurationProgressLayout;

        @BindView(R.id.pt_payment_status_tv)
        BygTextView mPaymentStatusTv;
        @BindView(R.id.duration_progress_bar)
        ProgressBar mTimeDurationProgressBar;

        public DashboardPersonalTrainingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * bind() is reached only for non-null entries, which is why the fields are read without a
         * check.
         */
        public void bind(PackagesData packagesData) {

            // A start or end date of 0 means no dates, so both must be non-zero before any date
            // text or bars are shown.
            if ((packagesData.mStartDate != 0L) && (packagesData.mEndDate != 0L)) {

                String startDate = DateUtils.formatDate("dd MMM yyyy", packagesData.mStartDate);
                String endDate = DateUtils.formatDate("dd MMM yyyy", packagesData.mEndDate);

                mTimeDurationProgressLayout.setVisibility(View.VISIBLE);
                mStartDateTv.setVisibility(View.VISIBLE);
                mEndDateTv.setVisibility(View.VISIBLE);
                mStartDateTv.setText("START DATE : " + startDate);
                mEndDateTv.setText("END DATE : " + endDate);

                Days days;
                long today = new Date().getTime();

                // Before the start date, days left count the full span from start to end. After
                // it, they count from today.
                if (today >= packagesData.mStartDate) {
                    days = Days.daysBetween(new LocalDate(today), new LocalDate(packagesData.mEndDate));
                } else {
                    days = Days.daysBetween(new LocalDate(packagesData.mStartDate), new LocalDate(packagesData.mEndDate));
                }

                // The total span sets the bar's maximum. Progress is the span minus the days left.
                // Example: start to end is 120 days and 45 are left, so the bar sits at 75 of 120.
                int totalDuration = Days.daysBetween(new LocalDate(packagesData.mStartDate), new LocalDate(packagesData.mEndDate)).getDays();
                int totalDays = days.getDays();

                // Months are counted as blocks of 30 days
                int totalMonths = totalDays / 30;
                // Months are whole 30-day blocks. Example: 45 days gives 1 month and 15 days, so
                // the text reads "1 Months and 15 Days Left". 30 days reads "1 Months Left". Zero
                // or negative days give empty text.
                int remainingtotalDays = totalDays - (30 * totalMonths);

                StringBuilder stringBuilder = new StringBuilder();
                if (totalMonths > 0)
                    stringBuilder.append(totalMonths + " Months and ");
                if (remainingtotalDays > 0)
                    stringBuilder.append(remainingtotalDays + " Days Left");
                else if ((remainingtotalDays <= 0) && (totalMonths > 0))
                    stringBuilder = new StringBuilder().append(totalMonths + " Months Left");

                mTimeDurationCountTv.setText(stringBuilder.toString());
                mTimeDurationProgressBar.setMax(totalDuration);
                mTimeDurationProgressBar.setProgress(totalDuration - totalDays);

                // The session bar and counter appear only when a total is given. Example: total 12
                // and completed 5 show "SESSIONS : 5/12". A missing completed count counts as 0.
                if (packagesData.mTotalPtSessions != null) {
                    int totalPtSessions;
                    int completedPtSessions = 0;
                    if (packagesData.mCompletedPtSessions != null)
                        completedPtSessions = packagesData.mCompletedPtSessions;
                    totalPtSessions = packagesData.mTotalPtSessions;
                    mProgressBar.setVisibility(View.VISIBLE);
                    mSessionCountTv.setVisibility(View.VISIBLE);
                    mProgressBar.setMax(totalPtSessions);
                    mProgressBar.setProgress(completedPtSessions);
                    mSessionCountTv.setText("SESSIONS : " + completedPtSessions + "/" + totalPtSessions);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    mSessionCountTv.setVisibility(View.GONE);
                }
            } else {
                mStartDateTv.setVisibility(View.GONE);
                mEndDateTv.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mTimeDurationProgressLayout.setVisibility(View.GONE);
            }

            // An empty or null package name hides the title instead of showing a blank line.
            if (!TextUtils.isEmpty(packagesData.mPackageName)) {
                mPtNameTv.setVisibility(View.VISIBLE);
                mPtNameTv.setText(packagesData.mPackageName);
            } else {
                mPtNameTv.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(packagesData.mPaymentStatus))
                mPaymentStatusTv.setVisibility(View.GONE);
            else {
                mPaymentStatusTv.setVisibility(View.VISIBLE);
                mPaymentStatusTv.setText("Payment Status: " + packagesData.mPaymentStatus);
            }

            // A new listener is attached on every bind. It holds this bind's packagesData, so a
            // recycled row reports the booking it currently shows.
            mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both values are passed straight through as strings and may be null if the
                    // booking lacks them.
                    listener.onBookingClick(packagesData.mBookingPackageId, packagesData.mBookingId);
                }
            });
        }
    }

    public interface OnBookingClickListener {
        void onBookingClick(String packageId, String bookingId);
    }
}
