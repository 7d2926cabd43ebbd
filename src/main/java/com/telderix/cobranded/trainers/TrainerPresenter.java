/*
 * Loads the trainer list and a single trainer's details for TrainerView. Both loaders show
 * progress, call ApiRequestManager with success and error callbacks, and hide progress in either
 * callback before routing the result. A null response counts as a lost session, but the two
 * loaders react differently: the detail path clears the user session, while the list path
 * navigates to sign-in.
 */
package com.telderix.cobranded.trainers;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.trainers.TrainerData;
import com.telderix.cobranded.model.trainers.TrainerDetail;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.utils.Logger;

import rx.functions.Action1;

/**
 * Presenter for Trainer list and trainer detail related events
 */
public class TrainerPresenter extends BasePresenter {

    private static final String TAG = "b";

    private TrainerView view;

    public TrainerPresenter(ApiRequestManager apiService, TrainerView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void loadTrainerDetail(String trainerId) {

        view.showProgress();

        apiService.getTrainerDetail(trainerId,new Action1<TrainerDetail>() {
                    @Override
                    public void call(TrainerDetail data) {
                        view.hideProgress();
                        if(data != null) {
                            view.showTrainerDetail(data);
                        } else {
                            // A null detail is taken as a session problem, so the view clears
                            // stored session data instead of showing details.
                            view.clearUserSession();
                        }
                        // Logged after the view is updated; String.valueOf turns a null response
                        // into the text "null" rather than throwing.
                        Logger.log(TAG,String.valueOf(data));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }

    public void loadTrainers() {

        view.showProgress();

        apiService.getTrainers(new Action1<TrainerData>() {
                    @Override
                    public void call(TrainerData data) {
                        view.hideProgress();
                        if(data != null) {
                            // A response without a trainer list leaves the screen unchanged,
                            // because showTrainers is not called.
                            if(data.mTrainers != null) {
                                view.showTrainers(data);
                            }
                        } else {
                            // Only a null response redirects to sign-in; a non-null one with no
                            // trainers does nothing beyond hiding progress.
                            view.navigateToSignIn();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        view.hideProgress();
                    }
                });
    }
}
