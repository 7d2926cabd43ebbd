/*
 * Shows the splash screen and waits 1.5 seconds unless the user is already logged in. Then, if the
 * network is available, it routes to onboarding, sign-up, centre selection or the main screen
 * based on flags in the injected SharedPreferences. A device registration request runs first
 * whenever no registration id is stored; on success it saves the id and continues to the chosen
 * screen. When offline or when registration fails, an internet-check layout is shown, and a
 * ConnectivityReceiver registered only while resumed retries routing on the next connectivity
 * change.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.model.registration.RegistrationItem;
import com.telderix.cobranded.model.registration.RegistrationResponse;
import com.telderix.cobranded.model.userpackages.UserPackagesResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.receiver.ConnectivityReceiver;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;

import rx.functions.Action1;

public class SplashActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {

    private static final String TAG = SplashActivity.class.getSimpleName();

    @BindView(R.id.internet_check_layout)
    RelativeLayout mInternetCheckLayout;

    @BindView(R.id.internet_setting_iw)
    ImageView mInternetSettingsIw;

    @BindView(R.id.app_progress_progressbar)
    ProgressBar mAppProgressProgressBar;
    private ApiRequestManager apiService;

    private ConnectivityReceiver connectivityReceiver;
    /**
     * Set once the delay has passed or been skipped; onConnectivityChanged routes only after this,
     * so a broadcast during the delay cannot start navigation early.
     */
    private boolean splashDelayElapsed;
    /**
     * Filled by the injection call in onCreate, which must run before anything here reads the
     * preferences.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        apiService = new ApiRequestManager(this);
        setStatusBarColor(R.color.black);
        hideSystemUi();

        ((BygApplication) getApplicationContext()).getAppComponent().inject(this);
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.setListener(this);
        if (preferences.getBoolean("logged_in", false)) {
            splashDelayElapsed = true;
            checkInternetAndProceed();
        } else {
            // Only users who are not logged in wait; the runnable runs on the main thread after
            // 1500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashDelayElapsed = true;
                    checkInternetAndProceed();
                }
            }, 1500L);
        }
    }

    private void checkInternetAndProceed() {
        if (DateUtils.isNetworkAvailable(this)) {
            routeToNextScreen();
        } else {
            // Offline, the check layout is shown, and routing waits for onConnectivityChanged.
            mInternetCheckLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openMainActivity(int selectedTabIndex) {
        Intent intent = new Intent(this, MainActivity.class);
        // selected_index picks the tab MainActivity opens; checkUserPackages passes 1 or 0.
        intent.putExtra("selected_index", selectedTabIndex);
        startActivity(intent);
        finish();
    }

    private boolean hasRegistrationId() {
        String registrationId = preferences.getString("registration_id", null);
        // Only null counts as missing; registerDevice stores an id only when it is non-empty.
        return (registrationId != null);
    }

    private void openOnBoarding() {
        Intent intent = new Intent(this, OnBoardingActivity.class);
        // Setting virgin_launch here sends every later launch down the second branch of
        // routeToNextScreen.
        preferences.edit().putBoolean("virgin_launch", true).apply();
        startActivity(intent);
        finish();
    }

    private void openSignUp() {
        Intent intent = new Intent(this, SignInUpActivity.class);
        // The mode comes from an integer resource, and SignInUpActivity uses it to choose its
        // first fragment.
        intent.putExtra("sign_up_mode", getResources().getInteger(R.integer.mode_sign_up_fragment));
        startActivity(intent);
        finish();
    }

    private void openCentres() {
        Intent intent = new Intent(this, CentresActivity.class);
        startActivity(intent);
        finish();
    }

    private void routeToNextScreen() {
        // On the first launch (virgin_launch false) the user goes to onboarding, with registration
        // first if no id is stored. On later launches a logged-in user goes to centre selection
        // until select_centre_check is set, then to the package check. A logged-out user goes to
        // sign-up, again with registration first if needed.
        String nextScreen = null;
        if (!preferences.getBoolean("virgin_launch", false)) {
            if (hasRegistrationId()) {
                openOnBoarding();
            } else {
                // While registering, the progress bar replaces the internet-check layout; with
                // that layout hidden, onConnectivityChanged does not route again in the meantime.
                mAppProgressProgressBar.setVisibility(View.VISIBLE);
                mInternetCheckLayout.setVisibility(View.GONE);
                nextScreen = "on_boarding_screen";
                registerDevice(nextScreen);
            }
        } else {
            if (preferences.getBoolean("logged_in", false)) {
                if (!preferences.getBoolean("select_centre_check", false)) {
                    openCentres();
                } else {
                    checkUserPackages();
                }
            } else {
                if (hasRegistrationId()) {
                    openSignUp();
                } else {
                    mAppProgressProgressBar.setVisibility(View.VISIBLE);
                    mInternetCheckLayout.setVisibility(View.GONE);
                    nextScreen = "sign_up_screen";
                    registerDevice(nextScreen);
                }
            }
        }
    }

    private void checkUserPackages() {
        // Tab 1 opens only when the response exists, has status true, is not a lead and has a
        // non-empty booking list. Every other outcome, errors included, opens tab 0. Example:
        // status true, not a lead and two bookings gives tab 1.
        apiService.getUserPackages("active", new Action1<UserPackagesResponse>() {
                    @Override
                    public void call(final UserPackagesResponse userPackagesResponse) {
                        if (userPackagesResponse != null) {
                            if (userPackagesResponse.mStatus) {
                                if (!userPackagesResponse.mIsLead) {
                                    if (userPackagesResponse.mBookingList != null) {
                                        if (userPackagesResponse.mBookingList.size() > 0) {
                                            openMainActivity(1);
                                        } else {
                                            openMainActivity(0);
                                        }
                                    } else {
                                        openMainActivity(0);
                                    }
                                } else {
                                    openMainActivity(0);
                                }
                            } else {
                                openMainActivity(0);
                            }
                        } else {
                            openMainActivity(0);
                        }
                    }
                }
                , new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        openMainActivity(0);
                    }
                });
    }

    public void setStatusBarColor(int colorId) {
        // Status bar colouring needs API 21; translucency must be cleared and system bar
        // background drawing enabled for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }

    private final static String appId = "YOUR_APP_ID";
    private final static String appVersion = "2.1.16";

    public void registerDevice(final String nextScreen) {
        RegistrationItem registrationRequest = new RegistrationItem();
        registrationRequest.mAppId = appId;
        registrationRequest.mAppVersion = appVersion;
        registrationRequest.mPlatform = "android";
        // Joins model and SDK level; for example, model X1 on SDK 28 gives "X1, 28".
        registrationRequest.mDevice = Build.MODEL + ", " + Build.VERSION.SDK_INT;
        apiService.register(registrationRequest, new Action1<RegistrationResponse>() {
                    @Override
                    public void call(final RegistrationResponse registrationResponse) {
                        // The id is saved and navigation follows only for a non-empty id.
                        // nextScreen is one of the two strings set in routeToNextScreen, and any
                        // other value saves the id without navigating.
                        if (registrationResponse != null && registrationResponse.mRegistrationId != null &&
                                !registrationResponse.mRegistrationId.isEmpty()) {
                            preferences.edit().putString("registration_id", registrationResponse.mRegistrationId).apply();
                            if ("sign_up_screen".equals(nextScreen)) {
                                openSignUp();
                            } else if ("on_boarding_screen".equals(nextScreen)) {
                                openOnBoarding();
                            }
                        }
                        Logger.log(TAG, registrationResponse.toString());
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        Logger.log(TAG, throwable.toString());
                        // On failure the progress bar gives way to the internet-check layout,
                        // which lets onConnectivityChanged retry routing.
                        mAppProgressProgressBar.setVisibility(View.GONE);
                        mInternetCheckLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // Retries only after the splash delay and only while the internet-check layout is shown,
        // that is, after an offline check or a failed registration.
        if (splashDelayElapsed && mInternetCheckLayout.getVisibility() == View.VISIBLE) {
            routeToNextScreen();
        }
    }

    @OnClick(R.id.internet_setting_iw)
    void onClick() {
        // Opens the system settings so the user can turn on a connection; routing resumes through
        // the connectivity receiver once the splash is resumed.
        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
        startActivityForResult(settingsIntent, 187);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        apiService.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (connectivityReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; that exception and any other are logged and ignored.
                unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException e) {
                Logger.log(TAG, e.toString() + " " + "kindly Ignore this", e);
            } catch (Exception e) {
                Logger.log(TAG, e.toString() + " " + "kindly Ignore this", e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so connectivity changes are heard only
        // while the splash is in the foreground.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (connectivityReceiver != null) {
            registerReceiver(connectivityReceiver, intentFilter);
        }
    }

    protected void hideSystemUi() {
        if (getWindow() != null && getWindow().getDecorView() != null) {
            // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar for this window.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
