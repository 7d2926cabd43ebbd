/*
 * Chrome client for the checkout web view. It reports JavaScript errors from the page as analytics
 * events. It passes load progress to the magic plugin or the activity's listener, and to the
 * progress view.
 */
package com.razorpay;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.HashMap;

final class CheckoutActivityClosure7 extends WebChromeClient {
    private CheckoutActivity activity;

    CheckoutActivityClosure7(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only error-level messages are reported; the line number is sent as a string.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            HashMap hashMap = new HashMap();
            hashMap.put("message", consoleMessage.message());
            hashMap.put("source_id", consoleMessage.sourceId());
            hashMap.put("line_number", String.valueOf(consoleMessage.lineNumber()));
            AnalyticsUtil.trackEvent(AnalyticsEvent.WEB_VIEW_JS_ERROR, hashMap);
            consoleMessage.message();
        }
        // Returning false leaves the message to the WebView's default console handling.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // The magic plugin takes progress only when magic is enabled and a plugin exists;
        // otherwise the activity's listener gets it, if set. The progress view is updated in
        // either case.
        if (CheckoutConfig.magicEnabled && CheckoutActivity.getMagicPlugin(this.activity) != null) {
            CheckoutActivity.getMagicPlugin(this.activity).onProgressChanged(i);
        } else if (this.activity.webViewListener != null) {
            this.activity.webViewListener.onProgressChanged(i);
        }
        if (CheckoutActivity.getProgressView(this.activity) != null) {
            CheckoutActivity.getProgressView(this.activity).setProgress(i);
        }
    }
}
