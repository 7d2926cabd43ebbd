/*
 * Binds the eleven views of an exercise row holder by view id: text views for count, name, sets,
 * reps and duration, three RelativeLayout panels, and three text views used in the combined panel.
 * Unbind clears them all.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class WorkoutScheduleRecyclerAdapter$WorkoutScheduleViewHolder_ViewBinding implements Unbinder {
  private WorkoutScheduleRecyclerAdapter.WorkoutScheduleViewHolder target;

  public WorkoutScheduleRecyclerAdapter$WorkoutScheduleViewHolder_ViewBinding(WorkoutScheduleRecyclerAdapter.WorkoutScheduleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type, so the
    // row layout must declare every one of these ids.
    target.mExerciseCountTv = Utils.findRequiredViewAsType(source, R.id.exercise_count_tv, "field 'mExerciseCountTv'", BygTextView.class);
    target.mExerciseNameTv = Utils.findRequiredViewAsType(source, R.id.exercise_name_tv, "field 'mExerciseNameTv'", BygTextView.class);
    target.mExerciseSetsCountTv = Utils.findRequiredViewAsType(source, R.id.exercise_sets_tv, "field 'mExerciseSetsCountTv'", BygTextView.class);
    target.mExerciseRepsCountTv = Utils.findRequiredViewAsType(source, R.id.exercise_reps_tv, "field 'mExerciseRepsCountTv'", BygTextView.class);
    target.mExerciseDurationTv = Utils.findRequiredViewAsType(source, R.id.exercise_duration_tv, "field 'mExerciseDurationTv'", BygTextView.class);
    // These three panels are the ones WorkoutScheduleViewHolder switches between when it binds an
    // exercise.
    target.mExerciseSetsLayout = Utils.findRequiredViewAsType(source, R.id.exercise_sets_layout, "field 'mExerciseSetsLayout'", RelativeLayout.class);
    target.mExerciseDurationLayout = Utils.findRequiredViewAsType(source, R.id.exercise_duraion_layout, "field 'mExerciseDurationLayout'", RelativeLayout.class);
    target.mExerciseDurationAndSetsLayout = Utils.findRequiredViewAsType(source, R.id.exercise_sets_and_duration_layout, "field 'mExerciseDurationAndSetsLayout'", RelativeLayout.class);
    // Text views used when both duration and sets are shown, kept separate from the single-mode
    // views above.
    target.mBothExerciseDurationCountTv = Utils.findRequiredViewAsType(source, R.id.both_exercise_duration_tv, "field 'mBothExerciseDurationCountTv'", BygTextView.class);
    target.mBothExerciseSetsCountTv = Utils.findRequiredViewAsType(source, R.id.both_exercise_sets_tv, "field 'mBothExerciseSetsCountTv'", BygTextView.class);
    target.mBothExerciserepsTv = Utils.findRequiredViewAsType(source, R.id.both_exercise_reps_tv, "field 'mBothExerciserepsTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    WorkoutScheduleRecyclerAdapter.WorkoutScheduleViewHolder target = this.target;
    // Unbind runs once; target is cleared before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mExerciseCountTv = null;
    target.mExerciseNameTv = null;
    target.mExerciseSetsCountTv = null;
    target.mExerciseRepsCountTv = null;
    target.mExerciseDurationTv = null;
    target.mExerciseSetsLayout = null;
    target.mExerciseDurationLayout = null;
    target.mExerciseDurationAndSetsLayout = null;
    target.mBothExerciseDurationCountTv = null;
    target.mBothExerciseSetsCountTv = null;
    target.mBothExerciserepsTv = null;
  }
}
