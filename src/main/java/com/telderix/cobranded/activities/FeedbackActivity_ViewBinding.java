/*
 * Binds the four feedback input fields from the inflated view into FeedbackActivity and wires the
 * submit button to onSubmitFeedbackClicked through a debouncing listener. unbind clears the fields
 * and the listener, refuses a second call with an exception, and finally lets the base binding
 * release its own fields.
 */
package com.telderix.cobranded.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.ragefitnessgym.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedbackActivity target;

    /**
     * Kept so that unbind can remove the listener from the same button.
     */
    private View submitButton;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number_et, "field 'mPhoneNumberEt'", BygEditText.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", BygEditText.class);
        target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'mEmailEt'", BygEditText.class);
        target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'mFeedbackEt'", BygEditText.class);
        submitButton = Utils.findRequiredView(source, R.id.feedback_submit_bt, "method 'onSubmitFeedbackClicked'");
        // Rapid repeat taps are filtered, so one tap gives one submit attempt.
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitFeedbackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneNumberEt = null;
        target.mNameEt = null;
        target.mEmailEt = null;
        target.mFeedbackEt = null;

        submitButton.setOnClickListener(null);
        submitButton = null;

        super.unbind();
    }
}
