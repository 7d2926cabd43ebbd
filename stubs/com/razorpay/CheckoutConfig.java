// Stand-in for Razorpay's CheckoutConfig: the stand-in checkout has no magic (native OTP) plugin.
package com.razorpay;

final class CheckoutConfig {

    static boolean magicEnabled = false;

    private CheckoutConfig() {
    }
}
