/*
 * Connects a SignUpFragment to its inflated layout. The constructor looks up the name, email,
 * phone and gender-error views and stores them directly in the fragment's fields. It also wires
 * four clickable views to the fragment's single onClick handler. unbind reverses this by clearing
 * the fragment's fields and detaching the listeners, and it may run only once per binding.
 */
package com.telderix.cobranded.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * undone.
     */
    private SignUpFragment target;

    private View maleLayoutView;
    private View femaleLayoutView;
    /**
     * The sign-in and sign-up buttons have no fragment field, so these references exist only so
     * unbind can detach their listeners.
     */
    private View signinView;
    private View signupBtnView;

    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given type;
        // the quoted string names the field in that error message.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygEditText.class);
        target.mEmail = Utils.findRequiredViewAsType(source, com.google.android.gms.R.id.email, "field 'mEmail'", BygEditText.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'mPhoneNumber'", BygEditText.class);

        // Looked up once as a plain View so the same instance can be cast into the fragment field
        // and also given the click listener.
        maleLayoutView = Utils.findRequiredView(source, R.id.male_layout, "field 'mMaleLayout' and method 'onClick'");

        target.mMaleLayout = Utils.castView(maleLayoutView, R.id.male_layout, "field 'mMaleLayout'", LinearLayout.class);
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not run onClick twice.
        maleLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        femaleLayoutView = Utils.findRequiredView(source, R.id.female_layout, "field 'mFemaleLayout' and method 'onClick'");

        target.mFemaleLayout = Utils.castView(femaleLayoutView, R.id.female_layout, "field 'mFemaleLayout'", LinearLayout.class);
        femaleLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mGenderError = Utils.findRequiredViewAsType(source, R.id.gender_error, "field 'mGenderError'", BygTextView.class);

        signinView = Utils.findRequiredView(source, R.id.signin, "method 'onClick'");
        signinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        signupBtnView = Utils.findRequiredView(source, R.id.signup_btn, "method 'onClick'");
        signupBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the fragment's view fields can still
        // be nulled below.
        SignUpFragment target = this.target;
        // A second unbind call fails here instead of reaching the already-cleared view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mEmail = null;
        target.mPhoneNumber = null;
        target.mMaleLayout = null;
        target.mFemaleLayout = null;
        target.mGenderError = null;

        // Removing each listener drops the anonymous class's reference to the fragment, so the
        // views no longer keep it reachable.
        maleLayoutView.setOnClickListener(null);
        maleLayoutView = null;
        femaleLayoutView.setOnClickListener(null);
        femaleLayoutView = null;
        signinView.setOnClickListener(null);
        signinView = null;
        signupBtnView.setOnClickListener(null);
        signupBtnView = null;
    }

}
