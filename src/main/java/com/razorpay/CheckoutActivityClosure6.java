/*
 * Restore-view callback that shows the checkout activity's web view again once its view is
 * restored.
 */
package com.razorpay;

final class CheckoutActivityClosure6 implements RestoreViewCallback {
    private CheckoutActivity activity;

    CheckoutActivityClosure6(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewRestore() {
        this.activity.showWebView();
    }
}
