/*
 * Connects the forgot-password fragment's views and clicks to the fragment, and later releases
 * them. The constructor looks up five input and layout views inside source and stores each one
 * directly in a field of the target. It then gives the request and verify-OTP buttons listeners
 * that both call the single target.onClick(View), so the fragment must tell the two buttons apart
 * by view id. unbind clears those fields and listeners and can succeed only once per binding.
 */
package com.telderix.cobranded.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.ragefitnessgym.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
    private ForgotPasswordFragment target;

    /**
     * The fragment has no field for this button, so the reference is kept here for unbind to
     * remove its listener.
     */
    private View viewRequestBtn;

    private View viewVerifyOtpBtn;

    public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
        this.target = target;

        // This variable is reused for both buttons, so each button is copied into its own field
        // before the variable is overwritten.
        View view;
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'mPhoneNumber'", BygEditText.class);
        target.mForgotPasswordLayout = Utils.findRequiredViewAsType(source, R.id.forgot_password_layout, "field 'mForgotPasswordLayout'", LinearLayout.class);
        target.mVerifyForgotPasswordLayout = Utils.findRequiredViewAsType(source, R.id.verify_forgot, "field 'mVerifyForgotPasswordLayout'", LinearLayout.class);
        target.mOtp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'mOtp'", BygEditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.newpassword, "field 'mNewPassword'", BygEditText.class);
        view = Utils.findRequiredView(source, R.id.request_btn, "method 'onClick'");
        viewRequestBtn = view;
        // DebouncingOnClickListener hands the click to doClick and drops repeats that arrive in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_otp_btn, "method 'onClick'");
        viewVerifyOtpBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null before anything is cleared, so a second unbind call throws instead
        // of clearing a fragment that was already released.
        ForgotPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPhoneNumber = null;
        target.mForgotPasswordLayout = null;
        target.mVerifyForgotPasswordLayout = null;
        target.mOtp = null;
        target.mNewPassword = null;

        // The buttons outlive the binding, so their listeners are removed to stop them from
        // holding a reference to the fragment.
        viewRequestBtn.setOnClickListener(null);
        viewRequestBtn = null;
        viewVerifyOtpBtn.setOnClickListener(null);
        viewVerifyOtpBtn = null;
    }
}
