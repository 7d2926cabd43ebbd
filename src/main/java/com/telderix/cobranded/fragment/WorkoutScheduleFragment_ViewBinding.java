/*
 * Connects WorkoutScheduleFragment's view fields to views found by id inside a source view, and
 * routes clicks on the buy-package button to the fragment's onClick. The constructor looks up
 * every view and fails if one is missing or has the wrong type. unbind may be called once: it
 * nulls each bound field and detaches the click listener so the fragment no longer holds those
 * views.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class WorkoutScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private WorkoutScheduleFragment target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View buyPackageView;

  public WorkoutScheduleFragment_ViewBinding(final WorkoutScheduleFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has a different type.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", BygTextView.class);
    target.mErrorMessageTv = Utils.findRequiredViewAsType(source, R.id.error_message_tv, "field 'mErrorMessageTv'", BygTextView.class);
    target.mWorkoutScheduleNameTv = Utils.findRequiredViewAsType(source, R.id.workout_schedule_name_tv, "field 'mWorkoutScheduleNameTv'", BygTextView.class);
    target.mWorkoutScheduleRv = Utils.findRequiredViewAsType(source, R.id.workout_schedule_rv, "field 'mWorkoutScheduleRv'", RecyclerView.class);
    target.mWorkoutDataLayout = Utils.findRequiredViewAsType(source, R.id.data_rl, "field 'mWorkoutDataLayout'", LinearLayout.class);
    target.mNoWorkoutDataLayout = Utils.findRequiredViewAsType(source, R.id.no_workout_rl, "field 'mNoWorkoutDataLayout'", RelativeLayout.class);
    target.mWorkoutCardView = Utils.findRequiredViewAsType(source, R.id.workout_card_view, "field 'mWorkoutCardView'", CardView.class);
    target.mUserLeadLayout = Utils.findRequiredViewAsType(source, R.id.lead_layout, "field 'mUserLeadLayout'", LinearLayout.class);
    target.mUserLeadTv = Utils.findRequiredViewAsType(source, R.id.user_as_lead_message_tv, "field 'mUserLeadTv'", BygTextView.class);
    buyPackageView = Utils.findRequiredView(source, R.id.user_lead_buy_package_bt, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks before forwarding to target.onClick.
    buyPackageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutScheduleFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the binding as released.
    this.target = null;

    target.mDateTv = null;
    target.mErrorMessageTv = null;
    target.mWorkoutScheduleNameTv = null;
    target.mWorkoutScheduleRv = null;
    target.mWorkoutDataLayout = null;
    target.mNoWorkoutDataLayout = null;
    target.mWorkoutCardView = null;
    target.mUserLeadLayout = null;
    target.mUserLeadTv = null;

    // Removes the listener, which references the fragment, before the view reference is dropped.
    buyPackageView.setOnClickListener(null);
    buyPackageView = null;
  }
}
