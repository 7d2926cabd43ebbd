/*
 * Listens to the payment alert dialog. Continue only records an analytics event. Cancel records an
 * event, cancels the payment, brings the web view back when magic is enabled, and resets the
 * payment state to an empty string.
 */
package com.razorpay;

import android.view.View;

import java.util.HashMap;

final class CheckoutActivityClosure implements DialogUtils.AlertListener {
    private HashMap data;
    private CheckoutActivity activity;

    CheckoutActivityClosure(CheckoutActivity activity, HashMap data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onContinue() {
        AnalyticsUtil.trackEvent(AnalyticsEvent.ALERT_PAYMENT_CONTINUE, this.data);
    }

    @Override
    public final void onCancel() {
        AnalyticsUtil.trackEvent(AnalyticsEvent.ALERT_PAYMENT_CANCELLED, this.data);
        // Cancelling comes before the web view is shown and before the state is reset.
        CheckoutActivity.cancelPayment(this.activity);
        if (CheckoutConfig.magicEnabled) {
            this.activity.showWebView();
            this.activity.webView.setVisibility(View.VISIBLE);
        }
        CheckoutActivity.setPaymentState(this.activity, "");
    }
}
