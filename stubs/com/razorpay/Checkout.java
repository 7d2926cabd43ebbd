// Stand-in for Razorpay's Checkout: no payment service here, so open() answers unpaid (onPaymentError to the activity's PaymentResultListener).
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Checkout {

    /** The error code for a payment that could not be made. */
    private static final int PAYMENT_NOT_MADE = 0;

    private int imageResource;

    public void setImage(int imageResource) {
        this.imageResource = imageResource;
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            ((PaymentResultListener) activity).onPaymentError(PAYMENT_NOT_MADE, "Payment could not be completed");
        }
    }

    /** Nothing to load ahead: there is no checkout page. */
    public static void preload(Context context) {
    }

    /** Nothing to clear: the stand-in keeps no user data. */
    public static void clearUserData(Context context) {
    }
}
