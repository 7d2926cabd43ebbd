// Stand-in for Razorpay's CheckoutActivity, the checkout screen the com.razorpay closures work on; started, it answers unpaid at once (Checkout never starts it).
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * The screen is built, then finishes at once with RESULT_CANCELED and a payment-not-made error.
 * The checkout page is never loaded.
 */
public class CheckoutActivity extends Activity {

    /** The result extras of a checkout that ended without a payment. */
    private static final String EXTRA_ERROR_CODE = "error_code";
    private static final String EXTRA_ERROR_DESCRIPTION = "error_description";

    private static final int PAYMENT_NOT_MADE = 0;

    String checkoutUrl;
    View magicView;
    WebView webView;
    /**
     * magicPlugin, magicView and webViewListener are never set, so their getters return null. The
     * load timings, the page count and showLoader keep their defaults of zero and false.
     */
    WebViewListener webViewListener;

    private ViewGroup rootLayout;
    private CheckoutProgressView progressView;
    private MagicPlugin magicPlugin;
    private String paymentState = "";
    private long loadStartTime;
    private int pageLoadCount;
    private long preloadFinishDuration;
    private long preloadAbortDuration;
    private boolean shouldClearHistory;
    private boolean showLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = new RelativeLayout(this);
        webView = new WebView(this);
        webView.setWebViewClient(new CheckoutActivityClosure9(this));
        webView.setWebChromeClient(new CheckoutActivityClosure7(this));
        rootLayout.addView(webView, new RelativeLayout.LayoutParams(-1, -1));
        progressView = new CheckoutProgressView(this);
        rootLayout.addView(progressView, new RelativeLayout.LayoutParams(-1, -2));
        setContentView(rootLayout);
        // Because the activity finishes here, the WebView clients set above never see a page
        // event.
        handleError(PAYMENT_NOT_MADE, "Payment could not be completed");
    }

    /** Ends the checkout without a payment, giving the error to the caller. */
    void handleError(int code, String description) {
        Intent data = new Intent();
        data.putExtra(EXTRA_ERROR_CODE, code);
        data.putExtra(EXTRA_ERROR_DESCRIPTION, description);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    void showWebView() {
        if (magicView != null) {
            magicView.setVisibility(View.GONE);
        }
        webView.setVisibility(View.VISIBLE);
    }

    static void cancelPayment(CheckoutActivity activity) {
        activity.webView.stopLoading();
    }

    static void setPaymentState(CheckoutActivity activity, String paymentState) {
        activity.paymentState = paymentState;
    }

    static MagicPlugin getMagicPlugin(CheckoutActivity activity) {
        return activity.magicPlugin;
    }

    static View getMagicView(CheckoutActivity activity) {
        return activity.magicView;
    }

    static ViewGroup getRootLayout(CheckoutActivity activity) {
        return activity.rootLayout;
    }

    static CheckoutProgressView getProgressView(CheckoutActivity activity) {
        return activity.progressView;
    }

    static long getLoadStartTime(CheckoutActivity activity) {
        return activity.loadStartTime;
    }

    static int getPageLoadCount(CheckoutActivity activity) {
        return activity.pageLoadCount;
    }

    static long getPreloadFinishDuration(CheckoutActivity activity) {
        return activity.preloadFinishDuration;
    }

    static long getPreloadAbortDuration(CheckoutActivity activity) {
        return activity.preloadAbortDuration;
    }

    static boolean shouldClearHistory(CheckoutActivity activity) {
        return activity.shouldClearHistory;
    }

    static void setShouldClearHistory(CheckoutActivity activity, boolean shouldClearHistory) {
        activity.shouldClearHistory = shouldClearHistory;
    }

    static Boolean shouldShowLoader(CheckoutActivity activity) {
        return activity.showLoader;
    }
}
