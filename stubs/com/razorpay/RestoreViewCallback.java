// Stand-in for Razorpay's RestoreViewCallback, that the checkout closures implement.
package com.razorpay;

interface RestoreViewCallback {

    void onViewRestore();
}
