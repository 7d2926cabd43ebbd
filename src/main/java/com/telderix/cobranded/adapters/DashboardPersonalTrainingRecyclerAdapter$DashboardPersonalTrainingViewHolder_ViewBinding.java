/*
 * Wires the views of one personal-training row to the training view holder's fields and clears
 * them again. The constructor finds each of the eleven views by id in the row and casts it to its
 * field's type. A missing id or a view of the wrong type makes the lookup throw as soon as the
 * holder is created. unbind() first drops its own reference to the holder, then nulls each field
 * that the constructor set.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class DashboardPersonalTrainingRecyclerAdapter$DashboardPersonalTrainingViewHolder_ViewBinding implements Unbinder {
    private DashboardPersonalTrainingRecyclerAdapter.DashboardPersonalTrainingViewHolder target;

    /**
     * The source row must be inflated from a layout containing every id below. The quoted field
     * names appear only in the error raised when a lookup fails.
     */
    public DashboardPersonalTrainingRecyclerAdapter$DashboardPersonalTrainingViewHolder_ViewBinding(DashboardPersonalTrainingRecyclerAdapter.DashboardPersonalTrainingViewHolder target, View source) {
        this.target = target;

        target.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'mStartDateTv'", BygTextView.class);
        target.mEndDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'mEndDateTv'", BygTextView.class);
        target.mSessionCountTv = Utils.findRequiredViewAsType(source, R.id.session_count_tv, "field 'mSessionCountTv'", BygTextView.class);
        target.mTrainerNameTv = Utils.findRequiredViewAsType(source, R.id.trainer_name_tv, "field 'mTrainerNameTv'", BygTextView.class);
        // The view with id pt_package_validity_progress_bar goes into mProgressBar. The adapter
        // uses it as the completed-sessions bar, not as the date bar.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pt_package_validity_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mPtNameTv = Utils.findRequiredViewAsType(source, R.id.pt_name_tv, "field 'mPtNameTv'", BygTextView.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootLayout'", LinearLayout.class);
        // The layout holding the time-left bar and text is bound separately. This lets the adapter
        // hide the whole group when a booking has no dates.
        target.mTimeDurationProgressLayout = Utils.findRequiredViewAsType(source, R.id.duration_progress_layout, "field 'mTimeDurationProgressLayout'", RelativeLayout.class);
        target.mTimeDurationCountTv = Utils.findRequiredViewAsType(source, R.id.remaining_months_count_tv, "field 'mTimeDurationCountTv'", BygTextView.class);
        target.mPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.pt_payment_status_tv, "field 'mPaymentStatusTv'", BygTextView.class);
        target.mTimeDurationProgressBar = Utils.findRequiredViewAsType(source, R.id.duration_progress_bar, "field 'mTimeDurationProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DashboardPersonalTrainingRecyclerAdapter.DashboardPersonalTrainingViewHolder target = this.target;
        // Calling unbind() twice throws here, because the first call already set the target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStartDateTv = null;
        target.mEndDateTv = null;
        target.mSessionCountTv = null;
        target.mTrainerNameTv = null;
        target.mProgressBar = null;
        target.mPtNameTv = null;
        target.mRootLayout = null;
        target.mTimeDurationProgressLayout = null;
        target.mTimeDurationCountTv = null;
        target.mPaymentStatusTv = null;
        target.mTimeDurationProgressBar = null;
    }
}
