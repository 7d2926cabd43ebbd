/*
 * Shows the "More" screen: a version label plus six tappable rows for feedback, gym info, terms,
 * privacy, change password and logout. Every row tap goes through onClick, which first checks for
 * a network connection and shows a no-internet toast when there is none. Logout takes two steps: a
 * confirmation dialog calls CommonPresenter.logout, and the result comes back through
 * showCommonResponse. Only a successful status clears the stored user data and restarts the app at
 * the sign-in/sign-up screen. The presenter is created in initViews, so the logout path needs
 * initViews to have run first.
 */
package com.telderix.cobranded.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.activities.AboutGymActivity;
import com.telderix.cobranded.activities.ChangePasswordActivity;
import com.telderix.cobranded.activities.FeedbackActivity;
import com.telderix.cobranded.activities.HtmlContentActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.logout.CommonPresenter;
import com.telderix.cobranded.logout.CommonView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.razorpay.Checkout;

/**
 * Implements CommonView so that CommonPresenter can report the logout result and show or hide
 * progress on this fragment.
 */
public class MoreFragment extends BaseFragment implements CommonView {

    private static final String TAG = "MoreFragment";
    /**
     * Filled by MoreFragment_ViewBinding when views are bound, and set back to null when they are
     * unbound.
     */
    @BindView(R.id.app_version_tv)
    BygTextView mAppVersionTv;

    /**
     * Stays null until initViews runs; the logout dialog's confirm button calls it without a null
     * check.
     */
    private CommonPresenter presenter;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    /**
     * Passes this fragment as the view, so the presenter's logout response arrives in
     * showCommonResponse and its progress calls reach showProgress/hideProgress.
     */
    private void initPresenter() {
        presenter = new CommonPresenter(new ApiRequestManager(getActivity()), this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mAppVersionTv.setText("version " + "2.1.16");
        // Created here, after the layout's views are bound, so every click handler that reaches
        // the presenter finds it set.
        initPresenter();
    }

    @Override
    public void refreshData(Bundle data) {

    }

    /**
     * One handler serves all six rows and chooses the action by view id. Each case runs only when
     * DateUtils.isNetworkAvailable returns true; otherwise it shows the same no-internet toast.
     * Ids not listed here fall to the empty default.
     */
    @OnClick({R.id.feedback, R.id.about_gym, R.id.terms, R.id.privacy, R.id.logout, R.id.change_password})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {

            case R.id.feedback:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;
            case R.id.about_gym:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), AboutGymActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;
            // Terms and privacy open the same HtmlContentActivity; only the "toolbar_title" extra
            // tells the two screens apart.
            case R.id.terms:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), HtmlContentActivity.class);
                    intent.putExtra("toolbar_title", "Terms and Conditions");
                    startActivity(intent);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;
            case R.id.privacy:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    intent = new Intent(getActivity(), HtmlContentActivity.class);
                    intent.putExtra("toolbar_title", "Privacy Policy");
                    startActivity(intent);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;
            // Passing the network check is not enough; openChangePassword also rejects guest
            // users.
            case R.id.change_password:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    openChangePassword();
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;
            // Logout does not call the presenter directly; it first asks the user to confirm.
            case R.id.logout:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    showLogoutDialog();
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The Yes button starts the server logout, but nothing is cleared locally until
     * showCommonResponse sees success. No, or a back press or outside tap (the dialog is
     * cancelable), only closes the dialog.
     */
    private void showLogoutDialog() {
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle("Alert")
                .setMessage("Do You Really Want To Logout?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.logout();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .show();
    }

    private void openChangePassword() {
        // The "guest_user" flag is read with a default of false, so a missing key counts as a
        // registered user and opens the screen.
        if (!preferences.getBoolean("guest_user", false)) {
            Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
            startActivity(intent);
        } else {
            showToast(getString(R.string.change_password_access_error));
        }
    }

    @Override
    public void showCommonResponse(CommonResponse cResponse) {
        // A response whose status is false leaves the session untouched, and this method shows no
        // message for it.
        if (cResponse.mStatus) {
            clearUserSession();
        }
    }

    /**
     * Wipes the local user data, then opens SignInUpActivity in sign-up mode for a guest or
     * sign-in mode otherwise. The clear-top and new-task flags, plus finishing the current
     * activity, keep Back from returning to logged-in screens.
     */
    public void clearUserSession() {

        clearUserData();
        Intent intent = new Intent(getActivity(), SignInUpActivity.class);
        if (preferences.getBoolean("guest_user", false)) {
            intent.putExtra("sign_up_mode", getActivity().getResources().getInteger(R.integer.mode_sign_up_fragment));
        } else {
            intent.putExtra("sign_up_mode", getActivity().getResources().getInteger(R.integer.mode_sign_in_fragment));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Logs out on every layer the app keeps: the user manager (skipped when null), the Facebook
     * login session, the shared preferences via DateUtils, and Razorpay Checkout's stored user
     * data.
     */
    private void clearUserData() {
        if (userManager != null) {
            userManager.clearUser();
        }
        com.facebook.login.LoginManager.getInstance().logOut();
        DateUtils.clearPreferences(preferences);
        Checkout.clearUserData(getActivity().getApplicationContext());
    }

    /**
     * Both progress methods only delegate to BaseFragment; they exist to meet the CommonView
     * interface.
     */
    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }
}
