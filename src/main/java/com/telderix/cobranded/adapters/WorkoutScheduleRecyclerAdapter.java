/*
 * Lists the exercises of a workout plan in a RecyclerView, numbering each row and choosing a panel
 * by the exercise's unit string. onBindViewHolder passes the exercise and its position to
 * bindExercise, which sets the number and name. It then calls showDurationOnly, bindRepsOnly or
 * bindDurationAndSets. Each of those three helpers sets the visibility of all three panels before
 * filling text, so a recycled row shows only the panel for the new exercise.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.workoutschedule.WorkoutPlan;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutScheduleRecyclerAdapter extends RecyclerView.Adapter {

    private List<WorkoutPlan.Exercise> exercises = new ArrayList<>();

    public WorkoutScheduleRecyclerAdapter(List<WorkoutPlan.Exercise> exercises) {
        // Replaces the default list; null yields a count of 0.
        this.exercises = exercises;
    }

    @Override
    public int getItemCount() {
        boolean isValid = exercises != null && exercises.size() > 0;
        if (isValid) {
            return exercises.size();
        } else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWorkoutViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWorkoutViewHolder((WorkoutScheduleViewHolder) holder, position);
    }

    public void bindWorkoutViewHolder(WorkoutScheduleViewHolder holder, int i) {


        holder.bindExercise(exercises.get(i), i);
    }

    public WorkoutScheduleViewHolder createWorkoutViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_fragment_recyclerview_item, parent, false);
        return new WorkoutScheduleViewHolder(view);
    }

    /**
     * Static, since it needs nothing from the adapter instance.
     */
    public static class WorkoutScheduleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.exercise_count_tv)
        BygTextView mExerciseCountTv;
        @BindView(R.id.exercise_name_tv)
        BygTextView mExerciseNameTv;
        @BindView(R.id.exercise_sets_tv)
        BygTextView mExerciseSetsCountTv;
        @BindView(R.id.exercise_reps_tv)
        BygTextView mExerciseRepsCountTv;
        @BindView(R.id.exercise_duration_tv)
        BygTextView mExerciseDurationTv;
        @BindView(R.id.exercise_sets_layout)
        RelativeLayout mExerciseSetsLayout;
        @BindView(R.id.exercise_duraion_layout)
        RelativeLayout mExerciseDurationLayout;
        @BindView(R.id.exercise_sets_and_duration_layout)
        RelativeLayout mExerciseDurationAndSetsLayout;
        @BindView(R.id.both_exercise_duration_tv)
        BygTextView mBothExerciseDurationCountTv;
        @BindView(R.id.both_exercise_sets_tv)
        BygTextView mBothExerciseSetsCountTv;
        @BindView(R.id.both_exercise_reps_tv)
        BygTextView mBothExerciserepsTv;


        public WorkoutScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expects exercise.mDuration to be non-null. The text is the value, a space, then the
         * units, so mValue 30 with mUnits "min" gives "30 min".
         */
        private void showDurationOnly(WorkoutPlan.Exercise exercise) {
            mExerciseDurationLayout.setVisibility(View.VISIBLE);
            mExerciseDurationAndSetsLayout.setVisibility(View.GONE);
            mExerciseSetsLayout.setVisibility(View.GONE);
            mExerciseDurationTv.setText(exercise.mDuration.mValue + " " + exercise.mDuration.mUnits);
        }

        private void bindExercise(WorkoutPlan.Exercise exercise, int i) {
            // Positions are zero-based, so i = 0 shows "EXERCISE 1".
            mExerciseCountTv.setText("EXERCISE " + (i + 1));
            mExerciseNameTv.setText(exercise.mExerciseName);

            // Unit strings are compared exactly and case-sensitively. Any other value, including
            // null, changes only the number and name, leaving panel visibility and text from the
            // row's previous binding.
            if ("time".equals(exercise.mUnit)) {
                showDurationOnly(exercise);
            } else if ("reps".equals(exercise.mUnit)) {
                bindRepsOnly(exercise);
            } else if ("both".equals(exercise.mUnit)) {
                // For "both", the panel follows the data present: sets only gives the reps panel,
                // duration only gives the duration panel, and both give the combined panel. If
                // neither is present, no panel is touched.
                if (exercise.mSetsList != null && exercise.mDuration == null) {
                    bindRepsOnly(exercise);
                } else if (exercise.mSetsList == null && exercise.mDuration != null) {
                    showDurationOnly(exercise);
                } else if (exercise.mSetsList != null && exercise.mDuration != null) {
                    bindDurationAndSets(exercise);
                }
            }
        }


        /**
         * Expects mSetsList to be non-null. The sets text is the list size, and the reps text
         * lists each set's mCount separated by commas.
         */
        private void bindRepsOnly(WorkoutPlan.Exercise exercise) {
            mExerciseDurationLayout.setVisibility(View.GONE);
            mExerciseSetsLayout.setVisibility(View.VISIBLE);
            mExerciseDurationAndSetsLayout.setVisibility(View.GONE);
            mExerciseSetsCountTv.setText(exercise.mSetsList.size() + " Sets");
            StringBuilder reps = new StringBuilder();
            for (int j = 0; j < exercise.mSetsList.size(); j++) {
                int value = exercise.mSetsList.get(j).mCount;
                // The last count gets a trailing space instead of a comma. Counts 12, 10 and 8
                // build "12, 10, 8 ", so the view reads "12, 10, 8 Reps" beside "3 Sets". An empty
                // list gives "0 Sets" and "Reps".
                reps.append(j == exercise.mSetsList.size() - 1 ? value + " " : value + ", ");
            }
            mExerciseRepsCountTv.setText(reps.toString() + "Reps");
        }

        /**
         * Needs both mDuration and mSetsList to be non-null. It fills the combined panel's views
         * with the same duration and reps formats as the single-mode helpers.
         */
        private void bindDurationAndSets(WorkoutPlan.Exercise exercise) {
            mExerciseDurationLayout.setVisibility(View.GONE);
            mExerciseDurationAndSetsLayout.setVisibility(View.VISIBLE);
            mExerciseSetsLayout.setVisibility(View.GONE);
            mBothExerciseDurationCountTv.setText(exercise.mDuration.mValue + " " + exercise.mDuration.mUnits);
            mBothExerciseSetsCountTv.setText(exercise.mSetsList.size() + " Sets");
            StringBuilder reps = new StringBuilder();
            for (int j = 0; j < exercise.mSetsList.size(); j++) {
                int value = exercise.mSetsList.get(j).mCount;
                reps.append(j == exercise.mSetsList.size() - 1 ? value + " " : value + ", ");
            }
            mBothExerciserepsTv.setText(reps.toString() + "Reps");
        }
    }
}
