// Stand-in for Razorpay's AnalyticsEvent: the checkout events that the checkout closures track.
package com.razorpay;

enum AnalyticsEvent {
    ALERT_PAYMENT_CONTINUE,
    ALERT_PAYMENT_CANCELLED,
    CHECKOUT_LOADED,
    WEB_VIEW_JS_ERROR
}
