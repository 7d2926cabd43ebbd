/*
 * Provides a shared frame for full-screen fragments. onCreate injects preferences, the API
 * repository and the user cache through the application's component. The final onCreateView wraps
 * the subclass view in the fragment_base layout, binds views and calls initViews only the first
 * time, but calls refreshData on every view creation. onDestroy clears the ApiRequestManager and
 * CompositeSubscription the fragment owns and detaches the presenter. Other helpers forward
 * progress, messages and alerts to a BaseActivity host, handle runtime permission requests and
 * send the user back to sign-in after wiping the stored session.
 */
package com.telderix.cobranded.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.activities.BaseActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.cache.UserCache;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.network.BygApiRepository;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

public abstract class BaseFragment extends BusFragment {

  @Inject public SharedPreferences preferences;
  @Inject public BygApiRepository networkService;
  @Inject public UserCache userManager;
  protected Context context;
  protected ApiRequestManager apiClient;
  protected BygApplication application;
  protected View contentView;
  /**
   * Created eagerly, unsubscribed and set to null in onDestroy, and recreated in onCreateView when
   * null.
   */
  protected CompositeSubscription subscriptions = new CompositeSubscription();
  private static final String TAG = "b";

  public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  public abstract void initViews(Bundle savedInstanceState);

  public abstract void refreshData(Bundle savedInstanceState);

  /**
   * Cached wrapper view; once set, later onCreateView calls reuse it and skip inflation, binding
   * and initViews.
   */
  private View baseView;

  public BaseFragment() {
  }

  protected void showMessage(String message){
    if(getActivity() instanceof BaseActivity){
      ((BaseActivity) getActivity()).showUserAsLead(message);
    }
  }

  /**
   * Returns true only when the permission is already granted. Otherwise it returns false, and the
   * outcome arrives later through the fragment's permission-result callback carrying requestCode.
   */
  protected boolean requestPermissionIfNeeded(final String permission, final int requestCode) {
    final int result = android.support.v4.content.ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), permission);

    if (result == PackageManager.PERMISSION_GRANTED) {
      return true;
    } else {
      // The platform returns true after an earlier denial that was not marked as permanent, so the
      // user sees the explanation dialog before the next request.
      if (shouldShowRequestPermissionRationale(permission)) {
        // Explain first, then ask again
        showPermissionRationale(permission, requestCode);
      } else {
        requestPermissions(new String[]{permission}, requestCode);
      }
    }
    return false;
  }

  private void showPermissionRationale(final String permission, final int requestCode) {
    android.support.v7.app.AlertDialog.Builder builder;
    // The Material alert theme exists only from Lollipop (API 21); older devices get the default
    // dialog theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder = new android.support.v7.app.AlertDialog.Builder(
          getActivity(), android.R.style.Theme_Material_Dialog_Alert);
    } else {
      builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
    }
    builder
        .setTitle("Grant Permission")
        .setMessage("Please grant permission")
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // Re-issues the same request with the same code, so the result reaches the same
            // handler as a direct request.
            requestPermissions(new String[]{permission}, requestCode);
          }
        })
        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        })
        .setCancelable(true)
        .show();
  }

  public void showToast(String toast) {
    Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
  }

  protected void showUnauthorizedAlert() {
    if (getActivity() instanceof BaseActivity)
      ((BaseActivity) getActivity()).showUnauthorizedAlert();
  }

  protected void showProgress() {
    if (getActivity() instanceof BaseActivity)
      ((BaseActivity) getActivity()).showProgress(R.drawable.progress_icon);
  }

  protected void hideProgress() {
    if (getActivity() instanceof BaseActivity)
      ((BaseActivity) getActivity()).hideProgress();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Set only once; later attaches keep the cached instance.
    if (application == null)
      application = (BygApplication) context.getApplicationContext();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getContext();
    // Fallback for when onAttach has not already filled it in.
    if (application == null)
      application = (BygApplication) context.getApplicationContext();
    // Injects after super.onCreate and before onCreateView, so subclasses can use the injected
    // fields in createContentView, initViews and refreshData.
    application.getAppComponent().inject(this);
  }

  @Override
  final public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    apiClient = new ApiRequestManager(getContext());
    // Null after an earlier onDestroy, so a fresh container is created for new subscriptions.
    if (subscriptions == null) {
      subscriptions = new CompositeSubscription();
    }

    // Fetched on each view creation so the bus matches the current host activity.
    super.initBus();

    if (baseView == null) {
      // contentView and baseView both refer to the wrapper layout; the subclass view is added
      // inside its baselayout FrameLayout.
      contentView = baseView = inflater.inflate(R.layout.fragment_base, container, false);
      FrameLayout baseLayout = (FrameLayout) baseView.findViewById(R.id.baselayout);
      baseLayout.addView(createContentView(inflater, container, savedInstanceState));
      // Binds against the wrapper so that ids in both the wrapper and the subclass layout resolve.
      ButterKnife.bind(this, baseView);
      initViews(savedInstanceState);

      // Returning true consumes touches that reach the wrapper, so they do not pass to views
      // underneath.
      baseView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return true;
        }
      });
    }

    // Runs on every view creation, including when the cached view is reused, for example on return
    // from the back stack.
    refreshData(savedInstanceState);
    return baseView;
  }

  @Override
  public void onDestroy() {
    // Cleanup order: pending API calls, then Rx subscriptions, then the progress indicator, then
    // the presenter, then the superclass.
    if (apiClient != null) {
      apiClient.clear();
    }
    if (subscriptions != null && !subscriptions.isUnsubscribed()) {
      subscriptions.unsubscribe();
      // Nulled after unsubscribing so the next onCreateView builds a new container instead of
      // adding to a dead one.
      subscriptions = null;
    }
    hideProgress();
    // Fragments without a presenter return null here, and then detaching is skipped.
    if (getPresenter() != null)
      getPresenter().detach();
    super.onDestroy();
  }

  protected abstract BasePresenter getPresenter();

  public boolean isPaymentGatewayEnabled() {
    // Case-insensitive: "YES", "yes" and "Yes" give true, and any other resource value gives
    // false.
    if (getString(R.string.pg_integration_enable).equalsIgnoreCase("YES")) {
      return true;
    }
    return false;
  }

  /**
   * Asks the user to sign in before going on
   */
  public void showLoginRequiredDialog() {
    // The positive button leads to sign-in; the negative button only closes the dialog and leaves
    // the user on this screen.
    new android.support.v7.app.AlertDialog.Builder(getActivity())
        .setTitle(getActivity().getString(R.string.login_required_title))
        .setMessage(getActivity().getString(R.string.login_required_message))
        .setPositiveButton(getActivity().getString(R.string.login_button), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            navigateToSignIn();
          }
        })
        .setNegativeButton(getActivity().getString(R.string.login_cancel_button), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        })
        .setCancelable(true)
        .show();
  }

  private void navigateToSignIn() {
    // The session is cleared before the sign-in activity starts, so it opens with no stored user.
    clearUserSession();
    Intent signInIntent = new Intent(getActivity(), SignInUpActivity.class);
    signInIntent.putExtra("sign_up_mode", getActivity().getResources().getInteger(R.integer.mode_sign_in_fragment));
    // NEW_TASK with CLEAR_TOP, together with finishing the current activity, leaves the sign-in
    // screen in front without this screen behind it.
    signInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    startActivity(signInIntent);
    getActivity().finish();
  }

  private void clearUserSession() {
    // The user cache is skipped when it has not been injected; the preference data is cleared
    // through DateUtils in either case.
    if (userManager != null)
      userManager.clearUser();

    DateUtils.clearUserData(preferences);
  }
}
