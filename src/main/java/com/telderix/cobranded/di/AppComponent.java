/*
 * The injection points of the app component. Each inject overload fills the injectable fields of
 * one kind of object: the application, the activities, the fragments, the presenter base class and
 * the request manager. Because overloads resolve on the static type, a subclass passed as its base
 * type gets only the base class's members.
 */
package com.telderix.cobranded.di;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.activities.BaseActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.OtpVerificationActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.activities.SplashActivity;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.fragment.BaseDialogFragment;
import com.telderix.cobranded.fragment.BaseFragment;
import com.telderix.cobranded.fragment.SignInFragment;
import com.telderix.cobranded.fragment.SignUpFragment;
import com.telderix.cobranded.network.ApiRequestManager;

public interface AppComponent {


    /**
     * This must run before the application reads its injected shared preferences.
     */
    void inject(BygApplication application);

    void inject(BaseActivity baseActivity);

    void inject(MainActivity mainActivity);

    void inject(OtpVerificationActivity otpVerificationActivity);

    void inject(SignInUpActivity signInUpActivity);

    void inject(SplashActivity splashActivity);

    /**
     * Presenters deriving from BasePresenter are injected through this base type.
     */
    void inject(BasePresenter basePresenter);

    void inject(SignInFragment signInFragment);

    void inject(SignUpFragment signUpFragment);

    void inject(BaseFragment baseFragment);

    void inject(BaseDialogFragment baseDialogFragment);

    void inject(ApiRequestManager apiRequestManager);


}
