/*
 * Submits feedback and loads the user account for a FeedbackView through the API manager. Both
 * calls follow one pattern: progress is shown before the request, hidden first in each callback,
 * and on success the response is handed over unchecked. Failures only hide progress.
 */
package com.telderix.cobranded.feedback;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.feedback.FeedbackRequest;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import rx.functions.Action1;

public class FeedbackPresenter extends BasePresenter {

    private FeedbackView view;

    public FeedbackPresenter(ApiRequestManager apiService, FeedbackView view) {
        super(apiService);
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * The caller's request object is passed on as built, and nothing is validated here.
     */
    public void submitFeedback(FeedbackRequest request) {
        view.showProgress();

        apiService.submitFeedback(request, new Action1<CommonResponse>() {
            @Override
            public void call(CommonResponse commonResponse) {
                view.hideProgress();
                view.showFeedbackResult(commonResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });
    }

    /**
     * The fetched account goes to showUserAccount without a null check. After an error the view
     * gets no account call.
     */
    public void fetchUserAccount() {
        view.showProgress();

        apiService.getUserAccount(new Action1<UserAccountResponse>() {
            @Override
            public void call(UserAccountResponse userAccountResponse) {
                view.hideProgress();
                view.showUserAccount(userAccountResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideProgress();
            }
        });

    }
}
