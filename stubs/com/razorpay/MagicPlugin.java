// Stand-in for the plugin that Razorpay's CheckoutActivity hands the payment flow to when CheckoutConfig.magicEnabled.
package com.razorpay;

import android.view.ViewGroup;
import android.webkit.WebView;

interface MagicPlugin {

    void paymentFlowStart(ViewGroup container);

    void onPageFinished(WebView webView, String url);

    void onProgressChanged(int progress);
}
