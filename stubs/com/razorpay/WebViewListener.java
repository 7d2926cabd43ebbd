// Stand-in for the listener that Razorpay's CheckoutActivity tells about its checkout page.
package com.razorpay;

import android.webkit.WebView;

interface WebViewListener {

    void onPageStarted(WebView webView, String url);

    void onPageFinished(WebView webView, String url);

    void onProgressChanged(int progress);
}
