/*
 * Common base for the app's screens. onCreate injects shared dependencies from the application's
 * component and gives each EventBusOwner screen a fresh event bus. The setContentView override
 * binds the toolbar and subclass views and installs the toolbar, so a subclass must call it before
 * using any view helper here. onDestroy detaches the screen's presenter. Helpers cover the
 * toolbar, cart badge, status bar, progress image, lead message and runtime permissions.
 * handleError gives every screen the same treatment for expired sessions and lost network.
 */
package com.telderix.cobranded.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import retrofit2.HttpException;

import com.roughike.bottombar.BottomBar;
import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.cache.UserCache;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.events.impl.EventBusImpl;
import com.telderix.cobranded.fragment.UnAuthorizedRequestDialogFragment;
import com.telderix.cobranded.network.BygApiRepository;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.NetworkUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Fragment tag used to find an unauthorized dialog that is already showing, so only one is
     * ever added.
     */
    private static final String UNAUTHORIZED_ALERT_TAG = "unauthorized_alert";

    /**
     * Filled by injection in onCreate, so these are null until super.onCreate has run.
     */
    @Inject public SharedPreferences preferences;
    @Inject public BygApiRepository networkService;
    @Inject public UserCache userManager;
    protected BygApplication application;
    /**
     * Null when the layout has no view with the bottomBar id, which is why setBottomBarVisible
     * checks it.
     */
    protected BottomBar bottomBar;

    /**
     * ButterKnife treats these bindings as required, so every layout passed to setContentView must
     * contain all of these ids.
     */
    @BindView(R.id.appbar) AppBarLayout mAppbar;
    @BindView(R.id.app_toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.right_toolbar_title) TextView mRightToolbarTitle;
    @BindView(R.id.left_image) ImageView mLeftImage;
    @BindView(R.id.right_image) ImageView mRightImage;
    @BindView(R.id.tab_inner_layout) LinearLayout mTabInnerLayout;
    @BindView(R.id.progress_image) ImageView mProgressImageView;
    @BindView(R.id.user_as_lead_message_tv) BygTextView mUserAsLeadTv;
    @BindView(R.id.cart_layout) RelativeLayout mCartLayout;
    @BindView(R.id.right_most_layout) RelativeLayout mRightMostLayout;
    @BindView(R.id.right_most_iw) ImageView mRightMostIw;
    @BindView(R.id.cart_count_tv) BygTextView mCartCountTv;

    /**
     * May return null, as onDestroy allows, for a screen without a presenter.
     */
    protected abstract BasePresenter getPresenter();

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BygApplication) getApplication();
        // Injects the three @Inject fields above; the application must be a BygApplication or the
        // cast fails.
        application.getAppComponent().inject(this);
        // A screen that owns an event bus gets its own, which its fragments and dialogs share
        if (this instanceof EventBusOwner)
            ((EventBusOwner) this).setEventBus(new EventBusImpl());
    }

    // Binds the toolbar views (and the subclass's own views) once the subclass has set its layout
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the views do not exist until the
        // layout is inflated.
        ButterKnife.bind(this);
        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        setSupportActionBar(mToolbar);
        // The built-in title is turned off because titles are shown in mToolbarTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Detaching before the activity is torn down stops the presenter from calling back into a
        // destroyed view.
        if (getPresenter() != null)
            getPresenter().detach();
        super.onDestroy();
    }

    /**
     * Only the cart layout is handled here; clicks on any other view do nothing.
     */
    void onClick(View view) {
        if (view.getId() == R.id.cart_layout) {
            startActivity(new Intent(this, CartActivity.class));
        }
    }

    public void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    public void setToolbarTitleRes(int titleId) {
        mToolbarTitle.setText(titleId);
    }

    public void setRightToolbarTitleRes(int titleId) {
        mRightToolbarTitle.setText(titleId);
        mRightToolbarTitle.setVisibility(View.VISIBLE);
    }

    public void hideRightToolbarTitle() {
        mRightToolbarTitle.setVisibility(View.GONE);
    }

    public void hideToolbar() {
        mAppbar.setVisibility(View.GONE);
    }

    public void setDisplayHomeAsUp(boolean show) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
        // The back arrow and its click handling are switched together, and passing false removes
        // the listener.
        setBackNavigationEnabled(show);
    }

    public void setBackNavigationEnabled(boolean enabled) {
        mToolbar.setNavigationOnClickListener(enabled ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        } : null);
    }

    public void setLeftImageVisible(boolean visible) {
        mLeftImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightImageVisible(boolean visible) {
        mRightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightMostVisible(boolean visible) {
        mRightMostLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightMostImage(int imageId) {
        mRightMostIw.setImageResource(imageId);
    }

    public void setCartVisible(boolean visible) {
        mCartLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCartCount(int count) {
        mCartCountTv.setText(String.valueOf(count));
        // The count text is always set, but the badge shows only for counts above 0.
        mCartCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setBottomBarVisible(boolean visible) {
        if (bottomBar != null)
            bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarColor(int colorId) {
        // Setting the status bar colour needs API 21 or later; on older devices the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The window draws the colour only when the translucent-status flag is cleared and the
            // system-bar-background flag is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }

    // The drawable is laid behind a transparent status bar
    public void setStatusBarBackground(int drawableId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            // The drawable becomes the window background and shows through the transparent status
            // bar.
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, drawableId));
        }
    }

    protected void hideSystemUi() {
        if (getWindow() != null && getWindow().getDecorView() != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public void showProgress(int drawableId) {
        mProgressImageView.setImageResource(drawableId);
        mProgressImageView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgressImageView.setVisibility(View.GONE);
    }

    // Takes down the lead message so the screen's own content shows
    public void showContent() {
        mUserAsLeadTv.setVisibility(View.GONE);
    }

    public void showUserAsLead(String message) {
        mUserAsLeadTv.setText(message);
        mUserAsLeadTv.setVisibility(View.VISIBLE);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showNoInternet() {
        showToast(getString(R.string.no_internet));
    }

    // Offers the token refresh when there is a refresh token to send
    public void showUnauthorizedAlert() {
        // Skips showing the dialog when one with this tag is already attached, so repeated 401s do
        // not stack dialogs.
        if (getSupportFragmentManager().findFragmentByTag(UNAUTHORIZED_ALERT_TAG) == null) {
            // Any non-empty stored refresh token makes the dialog offer a refresh; the two flags
            // passed are always opposite.
            boolean shouldRefreshToken = !TextUtils.isEmpty(preferences.getString("refresh_token", ""));
            UnAuthorizedRequestDialogFragment.newInstance(getString(R.string.app_name), getString(R.string.error_message),
                    getString(android.R.string.ok), !shouldRefreshToken, shouldRefreshToken)
                    .showNow(getSupportFragmentManager(), UNAUTHORIZED_ALERT_TAG);
        }
    }

    /**
     * Handles the errors every screen shares: an expired session and a missing network.
     * Returns false for any other error, which the request's own error callback then handles.
     */
    public boolean handleError(Throwable throwable, Activity activity) {
        // The 401 check comes first, so an expired session shows the dialog even when the network
        // is also down.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            showUnauthorizedAlert();
            return true;
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showNoInternet();
            return true;
        }
        return false;
    }

    public boolean isPaymentEnabled() {
        // Compared without regard to case, so "yes" in the resource also enables payment.
        return getString(R.string.pg_integration_enable).equalsIgnoreCase("YES");
    }

    /**
     * The requestCode is not used; this only reports whether the permission is already granted.
     */
    public boolean hasPermission(String permission, int requestCode) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Asks for the permission when it is not granted yet; the answer reaches onRequestPermissionsResult
    public boolean checkPermission(String permission, int requestCode) {
        if (hasPermission(permission, requestCode)) {
            return true;
        }
        // Returns false at once, because the user's answer arrives later through the activity's
        // permission callback.
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }
}
