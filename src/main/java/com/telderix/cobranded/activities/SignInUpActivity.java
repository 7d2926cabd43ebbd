/*
 * Hosts the sign-in, sign-up, sign-up launcher and forgot-password fragments in one container, and
 * turns their event-bus events into fragment changes, presenter calls or social logins. The
 * integer fragmentMode picks which fragment showCurrentFragment puts in the container; it is read
 * from the launching intent and changed by events. Facebook and Google sign-in each build a fresh
 * signInUpRequest from the provider's profile and pass only the social id and platform to the
 * presenter. showSocialLogin later merges the server's user data into that same request and opens
 * account verification. Events are handled only between onResume and onPause, and setEventBus must
 * have supplied a bus before the first onResume.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.ForgotPasswordFragment;
import com.telderix.cobranded.fragment.SignInFragment;
import com.telderix.cobranded.fragment.SignUpFragment;
import com.telderix.cobranded.fragment.SignUpLauncherFragment;
import com.telderix.cobranded.model.signinup.ForgotPasswordVerifyRequest;
import com.telderix.cobranded.model.signinup.PhoneSignInRequest;
import com.telderix.cobranded.model.signinup.SignInUpRequest;
import com.telderix.cobranded.model.signinup.SocialLoginRequest;
import com.telderix.cobranded.model.signinup.SocialLoginResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.presenter.signinup.SignInPresenter;
import com.telderix.cobranded.presenter.signinup.SocialLoginView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

/**
 * Implements SocialLoginView and is handed to SignInPresenter as its view, so the overridden view
 * methods below are this screen's presenter-facing side.
 */
public class SignInUpActivity extends BaseActivity implements EventBus.EventListener, EventBusOwner, SocialLoginView,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = SignInUpActivity.class.getSimpleName();

    /**
     * Each fragment tag is prefixed with the class name, so showCurrentFragment can find an
     * already added instance with findFragmentByTag and reuse it instead of adding a duplicate.
     */
    private static final String SIGN_IN_FRAGMENT_TAG = TAG + "signInFragment";
    private static final String SIGN_UP_FRAGMENT_TAG = TAG + "signUpFragment";
    private static final String SIGN_UP_LAUNCHER_FRAGMENT_TAG = TAG + "signUplauncherFragment";
    private static final String FORGOT_PASSWORD_FRAGMENT_TAG = TAG + "forgotpasswordFragment";

    /**
     * These public action names are posted on the event bus by other screens or fragments; each
     * one is also listed in EVENTS so this activity subscribes to it.
     */
    public static final String FACEBOOK_PRESSED_ACTION = TAG + ".facebookpressed";
    public static final String GOOGLE_PLUS_PRESSED_ACTION = TAG + ".googlepluspressed";
    public static final String PHONE_LOGIN_PRESSED_ACTION = TAG + ".phoneloginpressed";
    public static final String GUEST_PRESSED_ACTION = TAG + ".guestpressed";
    public static final String FORGOT_PASSWORD_PRESSED_ACTION = TAG + ".forgotpasswordpressed";
    public static final String REQUEST_FORGOT_PASSWORD_PRESSED_ACTION = TAG + ".requestforgotpasswordpressed";
    public static final String VERIFY_FORGOT_PASSWORD_PRESSED_ACTION = TAG + ".verifyforgotpasswordpressed";

    /**
     * registerEvents subscribes only to these names, so any event name given a branch in onEvent
     * must also be added here to be delivered.
     */
    private static final String[] EVENTS = new String[]{SignInFragment.SIGN_UP_PRESSED, SignUpFragment.SIGN_IN_PRESSED,
            SignUpFragment.SIGN_UP_PRESSED, SignInFragment.SIGN_IN_PRESSED, FACEBOOK_PRESSED_ACTION,
            GOOGLE_PLUS_PRESSED_ACTION, PHONE_LOGIN_PRESSED_ACTION, GUEST_PRESSED_ACTION,
            FORGOT_PASSWORD_PRESSED_ACTION, REQUEST_FORGOT_PASSWORD_PRESSED_ACTION,
            VERIFY_FORGOT_PASSWORD_PRESSED_ACTION};

    private SignInPresenter presenter;
    private EventBus eventBus = null;
    private SignInFragment signInFragment;
    private SignUpFragment signUpFragment;
    private SignUpLauncherFragment signUpLauncherFragment;
    private ForgotPasswordFragment forgotPasswordFragment;
    /**
     * Created in setupFacebookLogin and handed every activity result in onActivityResult, so it
     * must exist before any result arrives.
     */
    private CallbackManager callbackManager;
    /**
     * Built with auto-management in buildGoogleApiClient and used only to create the Google
     * sign-in intent in onEvent.
     */
    private GoogleApiClient googleApiClient;
    // 1: sign in, 2: sign up, 4: forgot password, anything else: sign-up launcher
    private int fragmentMode;
    /**
     * Holds the profile of the current social login: a new object is made at the start of each
     * Facebook or Google attempt, filled from the provider, completed in showSocialLogin and then
     * sent to account verification.
     */
    private SignInUpRequest signInUpRequest;

    @BindView(R.id.facebook_login_button)
    LoginButton mFacebookLoginButton;

    @BindView(R.id.signInContainer)
    FrameLayout mSignInContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        setStatusBarColor(R.color.black);

        application.getAppComponent().inject(this);

        presenter = new SignInPresenter(new ApiRequestManager(this), this);
        // The presenter is built by hand rather than injected, so its own dependencies are
        // injected in a second step right after construction.
        application.getAppComponent().inject(presenter);

        hideToolbar();
        // readModeFromIntent must run before showCurrentFragment, since fragmentMode alone decides
        // which fragment is shown first.
        readModeFromIntent();
        buildGoogleApiClient();
        setupFacebookLogin();
        showCurrentFragment();
    }

    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        // Requests public profile and email access for the login that onEvent starts through
        // performClick on this button.
        mFacebookLoginButton.setReadPermissions("public_profile", "email");
        mFacebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A new request object for each successful login keeps fields from an earlier
                // attempt out of this one.
                signInUpRequest = new SignInUpRequest();
                Log.d(TAG, loginResult.getAccessToken().getToken());
                showProgress(R.drawable.progress_icon);
                // Fetches the user's own profile asynchronously; the progress indicator shown just
                // above is hidden in the finally block once the response arrives.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject object, GraphResponse response) {
                        SocialLoginRequest socialLoginRequest = new SocialLoginRequest();
                        Log.v(TAG, response.toString());
                        try {
                            // Each field is copied only when present, so a missing field keeps its
                            // SignInUpRequest default. The id goes into both objects: the login
                            // call below needs it, and the sign-up data carries it on to
                            // verification.
                            if (object.has("id")) {
                                String id = object.getString("id");
                                socialLoginRequest.mSocialId = id;
                                signInUpRequest.mSocialId = id;
                            }
                            if (object.has("name")) {
                                signInUpRequest.mName = object.getString("name");
                            }
                            if (object.has("gender")) {
                                // Gender is matched case-insensitively, male to 1 and female to 0;
                                // any other value, for example "other", leaves mGender unchanged.
                                String gender = object.getString("gender");
                                if ("male".equalsIgnoreCase(gender)) {
                                    signInUpRequest.mGender = 1;
                                } else if ("female".equalsIgnoreCase(gender)) {
                                    signInUpRequest.mGender = 0;
                                }
                            }
                            if (object.has("email")) {
                                signInUpRequest.mEmailId = object.getString("email");
                            }
                            socialLoginRequest.mSocialPlatform = getString(R.string.facebook);
                            signInUpRequest.mSocialPlatform = getString(R.string.facebook);
                        } catch (Exception ex) {
                            Logger.log(TAG, ex.toString());
                        } finally {
                            // Runs on every outcome. The presenter login is called only if an id
                            // was read, and the Facebook session is logged out each time.
                            hideProgress();
                            if (socialLoginRequest.mSocialId != null) {
                                presenter.loginWithSocial(socialLoginRequest);
                            }
                            LoginManager.getInstance().logOut();
                        }
                    }
                });
                Bundle parameter = new Bundle();
                // Limits the Graph response to these fields; birthday is requested but not copied
                // above.
                parameter.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameter);
                request.executeAsync();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    /**
     * Chooses the fragment for fragmentMode and reuses the instance already registered under its
     * tag, if there is one. It then replaces the container's content and adds the change to the
     * back stack. Example: SignInFragment.SIGN_UP_PRESSED sets mode 3, which matches none of 1, 2
     * or 4, so the sign-up launcher is shown.
     */
    private void showCurrentFragment() {
        FragmentTransaction transaction;
        if (fragmentMode == 1) {
            signInFragment = (SignInFragment) getSupportFragmentManager().findFragmentByTag(SIGN_IN_FRAGMENT_TAG);
            if (signInFragment == null) {
                signInFragment = new SignInFragment();
            }
            transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.signInContainer, signInFragment, SIGN_IN_FRAGMENT_TAG).addToBackStack(null);

        } else if (fragmentMode == 2) {
            signUpFragment = (SignUpFragment) getSupportFragmentManager().findFragmentByTag(SIGN_UP_FRAGMENT_TAG);
            if (signUpFragment == null) {
                signUpFragment = new SignUpFragment();
            }
            transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.signInContainer, signUpFragment, SIGN_UP_FRAGMENT_TAG).addToBackStack(null);
        } else if (fragmentMode == 4) {
            forgotPasswordFragment = (ForgotPasswordFragment) getSupportFragmentManager()
                    .findFragmentByTag(FORGOT_PASSWORD_FRAGMENT_TAG);
            if (forgotPasswordFragment == null) {
                forgotPasswordFragment = new ForgotPasswordFragment();
            }
            transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.signInContainer, forgotPasswordFragment, FORGOT_PASSWORD_FRAGMENT_TAG).addToBackStack(null);
        } else {
            signUpLauncherFragment = (SignUpLauncherFragment) getSupportFragmentManager()
                    .findFragmentByTag(SIGN_UP_LAUNCHER_FRAGMENT_TAG);
            if (signUpLauncherFragment == null) {
                signUpLauncherFragment = new SignUpLauncherFragment();
            }
            transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.signInContainer, signUpLauncherFragment, SIGN_UP_LAUNCHER_FRAGMENT_TAG)
                    .addToBackStack(null);
        }
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost that the change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showProgress() {
        showProgress(R.drawable.progress_icon);
    }

    @Override
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showSocialLogin(SocialLoginResponse response) {
        if (response.mUserItem != null) {
            if (!TextUtils.isEmpty(response.mUserItem.mName)) {
                signInUpRequest.mName = response.mUserItem.mName;
            }
            signInUpRequest.mGender = response.mUserItem.mGender;
            if (response.mUserItem.mEmail != null && response.mUserItem.mEmail.size() > 0) {
                signInUpRequest.mEmailId = response.mUserItem.mEmail.get(response.mUserItem.mEmail.size() - 1).mEmail;
            }
            if (response.mUserItem.mNumbers != null && response.mUserItem.mNumbers.size() > 0) {
                signInUpRequest.mPhoneNumber = response.mUserItem.mNumbers.get(0).mNumber;
            }
        }
        openAccountVerification(signInUpRequest);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1901 matches the code used to start Google sign-in in onEvent. Every
        // result, including that one, then goes to the Facebook callback manager, which is how the
        // login button's result reaches its registered callback.
        if (requestCode == 1901) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Each showCurrentFragment call adds one back stack entry, so the first fragment shown is
        // entry one. Example: sign in, then forgot password gives two entries; back pops to sign
        // in, and a second back ends the process with System.exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            System.exit(0);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Subscriptions live only between onResume and onPause, so events are handled only while
        // this activity is in the foreground, and each subscribe is paired with one unsubscribe.
        unregisterEvents();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerEvents();
    }

    /**
     * Both loops dereference eventBus, so a bus not yet set through setEventBus makes onResume or
     * onPause throw a NullPointerException.
     */
    private void unregisterEvents() {
        for (String event : EVENTS) {
            eventBus.unsubscribe(event, this);
        }
    }

    private void registerEvents() {
        for (String event : EVENTS) {
            eventBus.subscribe(event, this);
        }
    }

    private void openAccountVerification(SignInUpRequest signupData) {
        Intent intent = new Intent(this, AccountVerificationActivity.class);
        // SignInUpRequest travels under the "signupdata" key, the same key the phone sign-up
        // branch of onEvent uses for OtpVerificationActivity.
        intent.putExtra("signupdata", signupData);
        startActivity(intent);
    }

    @Override
    public void onEvent(String eventName, Object object) {
        Intent intent = null;
        if (SignInFragment.SIGN_UP_PRESSED.equals(eventName)) {
            fragmentMode = 3;
            showCurrentFragment();
        } else if (SignUpFragment.SIGN_IN_PRESSED.equals(eventName)) {
            fragmentMode = 1;
            showCurrentFragment();
        } else if (SignUpFragment.SIGN_UP_PRESSED.equals(eventName)) {
            if (DateUtils.isNetworkAvailable(this)) {
                intent = new Intent(this, OtpVerificationActivity.class);
                // The two OTP flows use different extras: sign-up sends signupdata with
                // socialorphonelogin set to phone_sign_up, while sign-in sends phone_login_data
                // with the phone_login marker.
                intent.putExtra("signupdata", (SignInUpRequest) object);
                intent.putExtra("socialorphonelogin", "phone_sign_up");
                startActivity(intent);
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        } else if (SignInFragment.SIGN_IN_PRESSED.equals(eventName)) {
            if (DateUtils.isNetworkAvailable(this)) {
                intent = new Intent(this, OtpVerificationActivity.class);
                intent.putExtra("phone_login_data", (PhoneSignInRequest) object);
                intent.putExtra("phone_login", "phone_login");
                startActivity(intent);
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        } else if (FACEBOOK_PRESSED_ACTION.equals(eventName)) {
            if (DateUtils.isNetworkAvailable(this)) {
                // Clicking the login button starts the Facebook flow, whose result arrives in the
                // callback registered in setupFacebookLogin via onActivityResult.
                mFacebookLoginButton.performClick();
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        } else if (GOOGLE_PLUS_PRESSED_ACTION.equals(eventName)) {
            if (DateUtils.isNetworkAvailable(this)) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                // The result comes back through onActivityResult with this same request code and
                // is handled by handleGoogleSignInResult.
                startActivityForResult(signInIntent, 1901);
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        } else if (PHONE_LOGIN_PRESSED_ACTION.equals(eventName)) {
            // Phone login maps to mode 2, which shows SignUpFragment.
            fragmentMode = 2;
            showCurrentFragment();
        } else if (GUEST_PRESSED_ACTION.equals(eventName)) {
            if (DateUtils.isNetworkAvailable(this)) {
                presenter.loginAsGuest();
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        } else if (FORGOT_PASSWORD_PRESSED_ACTION.equals(eventName)) {
            fragmentMode = 4;
            showCurrentFragment();
        } else if (REQUEST_FORGOT_PASSWORD_PRESSED_ACTION.equals(eventName)) {
            if (DateUtils.isNetworkAvailable(this)) {
                // The payload is turned into text with String.valueOf before it is passed to the
                // presenter.
                presenter.requestForgotPassword(String.valueOf(object));
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        } else if (VERIFY_FORGOT_PASSWORD_PRESSED_ACTION.equals(eventName)) {
            // A payload that is not a ForgotPasswordVerifyRequest is ignored, with no toast.
            if (object instanceof ForgotPasswordVerifyRequest) {
                if (DateUtils.isNetworkAvailable(this)) {
                    presenter.verifyForgotPassword((ForgotPasswordVerifyRequest) object);
                } else {
                    showToast(getResources().getString(R.string.no_internet));
                }
            }
        }
    }

    private void handleGoogleSignInResult(GoogleSignInResult result) {
        // Starts a fresh signInUpRequest for each Google result. On success it copies the Google
        // id and the platform name from string resources into both the login request and the
        // sign-up data, adds the display name and email to the sign-up data, and asks the
        // presenter to log in. A null or failed result is only logged.
        signInUpRequest = new SignInUpRequest();
        if (result != null && result.isSuccess()) {
            SocialLoginRequest socialLoginRequest = new SocialLoginRequest();
            GoogleSignInAccount googleSignInAccount = result.getSignInAccount();
            String id = googleSignInAccount.getId();
            socialLoginRequest.mSocialId = id;
            signInUpRequest.mSocialId = id;

            String socialPlatform = getString(R.string.google);
            socialLoginRequest.mSocialPlatform = socialPlatform;
            signInUpRequest.mSocialPlatform = socialPlatform;

            signInUpRequest.mName = googleSignInAccount.getDisplayName();

            signInUpRequest.mEmailId = googleSignInAccount.getEmail();

            hideProgress();
            presenter.loginWithSocial(socialLoginRequest);
        } else {
            Logger.log(TAG, "Google Login Failed");
        }
    }

    @Override
    public void navigateToHome() {
        // finish removes this screen, so backing out of the centres screen does not return to
        // sign-in.
        Intent centresIntent = new Intent(this, CentresActivity.class);
        startActivity(centresIntent);
        finish();
    }

    private void readModeFromIntent() {
        // Any value under sign_up_mode becomes the mode, and getIntExtra falls back to 2 only if
        // that value is not an int. Without the extra, mode 1, the sign-in fragment, is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("sign_up_mode")) {
            fragmentMode = getIntent().getIntExtra("sign_up_mode", 2);
        } else {
            fragmentMode = 1;
        }
    }

    private void buildGoogleApiClient() {
        // Asks for profile and email so handleGoogleSignInResult can read the display name and
        // email. enableAutoManage ties connecting and disconnecting to this activity's lifecycle
        // and sends connection failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestProfile().requestEmail().build();
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(SignInUpActivity.this, SignInUpActivity.this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    public void showForgotPasswordSent() {
        // Moves the forgot-password fragment to its OTP step; it does nothing if that fragment was
        // never created in this activity instance.
        if (forgotPasswordFragment != null) {
            forgotPasswordFragment.showVerifyOtpLayout();
        }
    }

    @Override
    public void showOtpVerified() {
        // After the reset OTP is verified, the sign-in fragment is shown again, and the
        // forgot-password fragment is set back to its request step, so reopening it starts from
        // the beginning.
        fragmentMode = 1;
        showCurrentFragment();
        if (forgotPasswordFragment != null) {
            forgotPasswordFragment.showRequestOtpLayout();
        }
    }
}
