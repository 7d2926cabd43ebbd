/*
 * Binds SignInUpActivity's sign-in container and Facebook login button to its fields on top of the
 * base activity's bindings, and clears them again on unbind.
 */
package com.telderix.cobranded.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;
import com.facebook.login.widget.LoginButton;

public class SignInUpActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SignInUpActivity target;

    public SignInUpActivity_ViewBinding(SignInUpActivity target, View view) {
        super(target, view);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the view or the view has another type,
        // naming the field in the message.
        target.mSignInContainer = Utils.findRequiredViewAsType(view, R.id.signInContainer, "field 'mSignInContainer'", FrameLayout.class);
        target.mFacebookLoginButton = Utils.findRequiredViewAsType(view, R.id.facebook_login_button, "field 'mFacebookLoginButton'", LoginButton.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running twice; this class's
        // fields are cleared before the base class clears its own.
        SignInUpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSignInContainer = null;
        target.mFacebookLoginButton = null;

        super.unbind();
    }

}
