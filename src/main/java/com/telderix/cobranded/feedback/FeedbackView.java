/*
 * Receives the feedback submission response and the user's account details, each only after a
 * successful call, plus progress control inherited from PresenterView.
 */
package com.telderix.cobranded.feedback;

import com.telderix.cobranded.base.PresenterView;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;

public interface FeedbackView extends PresenterView {

    public void showFeedbackResult(CommonResponse commonResponse);

    public void showUserAccount(UserAccountResponse userAccountResponse);
}
