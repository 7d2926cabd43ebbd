/*
 * Loads either the privacy policy or the terms and conditions from the API and passes the HTML
 * string to one shared view method. The view therefore shows whichever document was requested.
 * Both loads show progress first and hide it on any outcome.
 */
package com.telderix.cobranded.htmlcontent;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.htmlcontent.PrivacyPolicyResponse;
import com.telderix.cobranded.model.htmlcontent.TermsAndConditionResponse;
import com.telderix.cobranded.network.ApiRequestManager;

import rx.functions.Action1;

public class HtmlContentPresenter extends BasePresenter {
    private HtmlContentView view;

    public HtmlContentPresenter(ApiRequestManager apiService, HtmlContentView view) {
        super(apiService);
        this.view = view;
    }

    public void loadPrivacyPolicy() {
        view.showProgress();

        apiService.getPrivacyPolicy(
                new Action1<PrivacyPolicyResponse>() {
                    @Override
                    public void call(PrivacyPolicyResponse result) {
                        view.hideProgress();
                        // A false status leaves the view with progress hidden and no content, the
                        // same as a network error.
                        if (result.mStatus) {
                            view.showHtmlContent(result.mPrivacy);
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideProgress();
                    }
                }
        );
    }

    /**
     * Mirrors loadPrivacyPolicy except for the endpoint and the response field that is read.
     */
    public void loadTermsAndConditions() {
        view.showProgress();

        apiService.getTermsAndConditions(
                new Action1<TermsAndConditionResponse>() {
                    @Override
                    public void call(TermsAndConditionResponse result) {
                        view.hideProgress();
                        // Same rule as the privacy policy: only a true status passes mTerms to the
                        // view.
                        if (result.mStatus) {
                            view.showHtmlContent(result.mTerms);
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideProgress();
                    }
                }
        );
    }
}
