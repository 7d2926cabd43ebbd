package com.razorpay;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

/**
 * Web view client for checkout pages. It shows the loader when a page starts and hides it when the
 * page finishes. The first finished load of the checkout URL records timing metrics and may clear
 * history once. Page events go to the magic plugin or the activity's listener, load errors go to
 * the activity, and SSL errors go first to BaseUtils.
 */
final class CheckoutActivityClosure9 extends WebViewClient {
    private CheckoutActivity activity;

    CheckoutActivityClosure9(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override
    public final void onReceivedError(WebView webView, int errCode, String description, String failingUrl) {
        // Errors reach the activity with code 2 and the description only; the failing URL is not
        // passed on.
        this.activity.handleError(2, description);
    }

    @Override
    public final void onPageFinished(WebView webView, String sourceStr) {
        // The timestamp is taken first so work done in this callback is not counted in the load
        // duration.
        long nanoTime = System.nanoTime();
        DialogUtils.hideLoader();
        if (CheckoutActivity.getProgressView(this.activity) != null) {
            CheckoutActivity.getProgressView(this.activity).onLoadComplete();
        }
        // indexOf == 0 means the finished URL begins with checkoutUrl. Other pages skip timing and
        // history clearing.
        if (sourceStr.indexOf(this.activity.checkoutUrl) == 0) {
            long loadDuration;
            // Load metrics are sent only when the page-load count is 1.
            if (CheckoutActivity.getPageLoadCount(this.activity) == 1) {
                HashMap hashMap = new HashMap();
                loadDuration = nanoTime - CheckoutActivity.getLoadStartTime(this.activity);
                hashMap.put("checkout_load_duration", Long.valueOf(loadDuration));
                BaseUtils.processDuration(loadDuration);
                // A preload finish duration takes precedence; the abort duration is used only when
                // no finish duration is recorded.
                if (CheckoutActivity.getPreloadFinishDuration(this.activity) > 0) {
                    hashMap.put("preload_finish_duration", CheckoutActivity.getPreloadFinishDuration(this.activity));
                    BaseUtils.processDuration(CheckoutActivity.getPreloadFinishDuration(this.activity));
                } else if (CheckoutActivity.getPreloadAbortDuration(this.activity) > 0) {
                    hashMap.put("preload_abort_duration", CheckoutActivity.getPreloadAbortDuration(this.activity));
                    BaseUtils.processDuration(CheckoutActivity.getPreloadAbortDuration(this.activity));
                }
                // Example: a preload finish duration of 800 and a load duration of 300 give 500,
                // which is recorded. If the finish duration is 0 or not above the load duration,
                // the result is not positive and is skipped.
                long timeShavedOff = CheckoutActivity.getPreloadFinishDuration(this.activity) - loadDuration;
                if (timeShavedOff > 0) {
                    hashMap.put("time_shaved_off", Long.valueOf(timeShavedOff));
                    BaseUtils.processDuration(timeShavedOff);
                }
                AnalyticsUtil.trackEvent(AnalyticsEvent.CHECKOUT_LOADED, hashMap);
            }
            // History is cleared once, then the flag is reset so later pages keep their history.
            if (CheckoutActivity.shouldClearHistory(this.activity)) {
                this.activity.webView.clearHistory();
                CheckoutActivity.setShouldClearHistory(this.activity, false);
            }
        }
        // Uses the same routing as progress: the magic plugin when enabled and present, otherwise
        // the listener.
        if (CheckoutConfig.magicEnabled && CheckoutActivity.getMagicPlugin(this.activity) != null) {
            CheckoutActivity.getMagicPlugin(this.activity).onPageFinished(webView, sourceStr);
        } else if (this.activity.webViewListener != null) {
            this.activity.webViewListener.onPageFinished(webView, sourceStr);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        CheckoutActivity checkoutActivity = this.activity;
        // The loader visibility comes from the activity's flag; onPageFinished hides it again.
        DialogUtils.showLoader(checkoutActivity, CheckoutActivity.shouldShowLoader(checkoutActivity).booleanValue());
        if (this.activity.webViewListener != null) {
            this.activity.webViewListener.onPageStarted(webView, url);
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // When BaseUtils does not handle the error, the default WebViewClient behaviour cancels
        // the load.
        if (!BaseUtils.handleSslError(sslErrorHandler, sslError)) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }
}
