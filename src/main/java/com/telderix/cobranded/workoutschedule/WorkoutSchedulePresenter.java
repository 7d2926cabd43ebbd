/*
 * Loads the workout schedule for one date and hands it to WorkoutScheduleView, showing progress
 * during the request and hiding it in both callbacks. A null response sends the user to sign-in.
 */
package com.telderix.cobranded.workoutschedule;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.workoutschedule.WorkoutScheduleResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

/**
 * Presenter for workout schedule related events
 */
public class WorkoutSchedulePresenter extends BasePresenter {

    private WorkoutScheduleView view;

    public WorkoutSchedulePresenter(ApiRequestManager apiService,WorkoutScheduleView view) {
        super(apiService);
        this.view = view;
    }

    public void getWorkoutSchedule(String date) {

        view.showProgress();

        // The date string goes to ApiRequestManager unchanged; no format check happens here.
        apiService.getWorkoutSchedule(date,new Action1<WorkoutScheduleResponse>() {
                    @Override
                    public void call(WorkoutScheduleResponse data) {
                        view.hideProgress();
                        if(data != null) {
                            view.showWorkoutSchedule(data);
                        } else {
                            view.navigateToSignIn();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        // Errors only end the progress indicator, so the screen keeps what it
                        // showed before.
                        view.hideProgress();
                    }
                });
    }
}
