/*
 * Callbacks for the workout schedule screen: show one date's schedule, or go to sign-in when none
 * came back.
 */
package com.telderix.cobranded.workoutschedule;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.workoutschedule.WorkoutScheduleResponse;

public interface WorkoutScheduleView extends PresenterView {
    void showWorkoutSchedule(WorkoutScheduleResponse data);

    void navigateToSignIn();
}
