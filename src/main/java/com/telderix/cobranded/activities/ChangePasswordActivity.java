/*
 * Collects the current password and a new password typed twice, validates them locally, and sends
 * only the trimmed current and new values to the presenter. The reply arrives in
 * onPasswordChanged, which closes the screen only when the response succeeded and carries a
 * message.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.changepassword.ChangePasswordPresenter;
import com.telderix.cobranded.changepassword.ChangePasswordView;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.model.changepassword.ChangePasswordResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView
{

    @BindView(R.id.oldpassword)
    BygEditText mOldPassword;
    @BindView(R.id.newpassword)
    BygEditText mNewPassword;
    @BindView(R.id.newpasswordconfirm)
    BygEditText mNewPasswordConfirm;

    private ChangePasswordPresenter presenter;

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the submit id is handled; any other view reaching onClick does nothing.
        switch (v.getId())
        {
            case R.id.submit:
                submitForm();
                break;
        }
    }

    private void submitForm()
    {
        // The checks run in order and stop at the first failure. Text is trimmed before measuring,
        // so "  abc  " counts as 3 characters and fails the minimum of 6.
        if (mOldPassword.getText().toString().trim().length() < 6) {
            mOldPassword.requestFocus();
            mOldPassword.setError(getResources().getString(R.string.password_error));
        }
        else if (mNewPassword.getText().toString().trim().length() < 6) {
            mNewPassword.requestFocus();
            mNewPassword.setError(getResources().getString(R.string.password_error));
        }
        else if (!mNewPassword.getText().toString().trim().equals(mNewPasswordConfirm.getText().toString().trim()))
        {
            // A mismatch is reported on the new-password field, not on the confirmation field.
            // Both sides are trimmed, so "abcdef " matches "abcdef".
            mNewPassword.requestFocus();
            mNewPassword.setError(getResources().getString(R.string.change_password_similar_password));
        }
        else
        {
            String oldPassword = mOldPassword.getText().toString().trim();
            String newPassword = mNewPassword.getText().toString().trim();
            // The confirmation text is not sent; it serves only the equality check.
            presenter.changePassword(oldPassword,newPassword);
        }
    }

    @Override
    public void onPasswordChanged(ChangePasswordResponse response)
    {
        // A null response, a failed status or a null message leaves the screen open without a
        // toast.
        if(response!=null && response.mStatus && response.mMessage!=null)
        {
            showToast(response.mMessage);
            finish();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        //no data to laod
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setToolbarTitle(getString(R.string.change_password));
        // Nothing is loaded up front; the presenter is used only when the form is submitted.
        presenter = new ChangePasswordPresenter( new ApiRequestManager(this), this);
    }
}
