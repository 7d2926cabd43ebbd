/*
 * Shows the magic overlay and starts the plugin's payment flow. If a view with rzp_innerbox is
 * found, the existing magic view is just made visible. Otherwise rzp_magic_base is inflated and
 * added to the root layout so it fills the parent. The plugin then gets the rzp_innerbox
 * container. Any exception from that call is reported as a warning and not rethrown.
 */
package com.razorpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class CheckoutActivityClosure13 implements Runnable {
    private CheckoutActivity activity;
    private CheckoutActivity context;

    CheckoutActivityClosure13(CheckoutActivity activity, CheckoutActivity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void run() {
        if (((ViewGroup) this.activity.findViewById(R.id.rzp_innerbox)) != null) {
            CheckoutActivity.getMagicView(this.activity).setVisibility(View.VISIBLE);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            CheckoutActivity checkoutActivity = this.activity;
            // Inflated without a parent, so layout params are set explicitly after adding it to
            // the root.
            checkoutActivity.magicView = layoutInflater.inflate(R.layout.rzp_magic_base, null);
            CheckoutActivity.getRootLayout(this.activity).addView(CheckoutActivity.getMagicView(this.activity));
            CheckoutActivity.getMagicView(this.activity).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        try {
            // The container is looked up again because it may have been attached just above.
            CheckoutActivity.getMagicPlugin(this.activity).paymentFlowStart((ViewGroup) this.activity.findViewById(R.id.rzp_innerbox));
        } catch (Exception ex) {
            AnalyticsUtil.trackMessage("warning", ex.getMessage());
        }
    }
}
