/*
 * Shows a dialog whose title, message, button text, cancel behaviour and token-refresh choice all
 * come from its argument bundle. newInstance writes those values under fixed keys, onCreate reads
 * them back into fields, and initViews copies the texts into the views after creating a
 * RefreshTokenPresenter. The button either dismisses the dialog or asks the presenter to refresh
 * the token. On success, onTokenRefreshed tells a BaseActivity host to reload its data and then
 * dismisses the dialog.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.BygApplication;
import com.telderix.cobranded.activities.BaseActivity;
import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.refreshtoken.RefreshTokenResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.presenter.refreshtoken.RefreshTokenPresenter;
import com.telderix.cobranded.presenter.refreshtoken.RefreshTokenView;
import com.telderix.cobranded.ragefitnessgym.R;

public class UnAuthorizedRequestDialogFragment extends BaseDialogFragment implements RefreshTokenView {

  private static final String TAG = "UnAuthorizedRequestDialogFragment";
  @BindView(R.id.title_tv)
  BygTextView mTitleTv;
  @BindView(R.id.message_tv)
  BygTextView mMessageTv;
  @BindView(R.id.submit_bt)
  BygButton mActionBt;
  private String title;
  private String message;
  private String actionText;
  private boolean cancelable;
  private boolean shouldRefreshToken;

  private RefreshTokenPresenter presenter;

  public static UnAuthorizedRequestDialogFragment newInstance(String title, String message, String actionText, boolean isCancelable, boolean shouldRefreshToken) {
    UnAuthorizedRequestDialogFragment alertdFragment = new UnAuthorizedRequestDialogFragment();
    Bundle args = new Bundle();
    // These keys must match the ones read in onCreate; a mismatch leaves the field null or false
    // rather than failing.
    args.putString("alertTitle", title);
    args.putString("alertMessage", message);
    args.putString("action_text", actionText);
    args.putBoolean("dialog_isCancelable", isCancelable);
    args.putBoolean("should_refresh_token", shouldRefreshToken);
    alertdFragment.setArguments(args);
    return alertdFragment;
  }

  @Override
  public int getBackgroundResId() {
    return R.drawable.custom_dialog_back_white;
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.alert_message, null, false);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // The presenter exists only after initViews, and onClick relies on it being set by the time
    // the button can be pressed.
    presenter = new RefreshTokenPresenter(new ApiRequestManager(getActivity()), this);
    mTitleTv.setText(title);
    mMessageTv.setText(message);
    mActionBt.setText(actionText);
  }

  @OnClick
  void onClick() {
    if (shouldRefreshToken) {
      // Sends the stored refresh token, with an empty-string default. The dialog stays open until
      // onTokenRefreshed dismisses it.
      presenter.refreshToken(preferences.getString("refresh_token", ""));
    } else {
      dismiss();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((BygApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
    Bundle bundle = getArguments();
    title = bundle.getString("alertTitle");
    message = bundle.getString("alertMessage");
    actionText = bundle.getString("action_text");
    cancelable = bundle.getBoolean("dialog_isCancelable");
    shouldRefreshToken = bundle.getBoolean("should_refresh_token");
  }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    /**
     * Reports the flag passed to newInstance rather than the dialog's own setting, so any caller
     * of isCancelable sees that value.
     */
    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void onTokenRefreshed(RefreshTokenResponse response) {
        // If the host is gone or is not a BaseActivity, nothing is reloaded and the dialog is not
        // dismissed.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).loadData();
            dismiss();
        }
    }

}
