// Stand-in for Razorpay's DialogUtils: the loader shown while a checkout page loads, and the continue-payment alert's listener.
package com.razorpay;

import android.app.Activity;
import android.app.ProgressDialog;

final class DialogUtils {

    private static ProgressDialog loader;

    private DialogUtils() {
    }

    static void showLoader(Activity activity, boolean show) {
        hideLoader();
        if (show) {
            loader = ProgressDialog.show(activity, null, null, true, false);
        }
    }

    static void hideLoader() {
        if (loader != null) {
            loader.dismiss();
            loader = null;
        }
    }

    interface AlertListener {

        void onContinue();

        void onCancel();
    }
}
