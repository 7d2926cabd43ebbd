// Stand-in for the progress bar that Razorpay's CheckoutActivity shows while its checkout page loads.
package com.razorpay;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

final class CheckoutProgressView extends ProgressBar {

    CheckoutProgressView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    void onLoadComplete() {
        setVisibility(View.GONE);
    }
}
