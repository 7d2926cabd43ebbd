/*
 * Collects and checks a user's name, phone number, email and gender before passing them on to OTP
 * verification. onCreate reads a serialized SignInUpRequest from the "signupdata" extra and
 * prefills the form from it. Taps on the two gender rows keep exactly one of them selected, and
 * the proceed button validates the form, writes the edited values back into that same request
 * object and starts OtpVerificationActivity with it.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.signinup.SignInUpRequest;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;

public class AccountVerificationActivity extends BaseActivity {

    private static final String logTag = "AccountVerificationActivity";
    private SignInUpRequest signUpRequest;
    @BindView(R.id.phonenumber)
    BygEditText mPhoneNumber;
    @BindView(R.id.name)
    BygEditText mName;
    @BindView(com.google.android.gms.R.id.email)
    BygEditText mEmail;
    @BindView(R.id.male_layout)
    LinearLayout mMaleLayout;
    @BindView(R.id.female_layout)
    LinearLayout mFemaleLayout;

    @BindView(R.id.gender_error)
    BygTextView mGenderError;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    // Pre-fills the form with the sign-up data passed in the intent.
    private void prefillForm() {
        if (signUpRequest != null) {
            if (signUpRequest.mEmailId != null){
                mEmail.setText(signUpRequest.mEmailId);
            }
            if (signUpRequest.mPhoneNumber != null){
                mPhoneNumber.setText(signUpRequest.mPhoneNumber);
            }
            if (signUpRequest.mName != null){
                mName.setText(signUpRequest.mName);
            }
            // Gender 0 selects the female row and any other value the male row, so after a prefill
            // one row is always selected.
            if (signUpRequest.mGender == 0){
                mFemaleLayout.setSelected(true);
                mMaleLayout.setSelected(false);
            }else {
                mMaleLayout.setSelected(true);
                mFemaleLayout.setSelected(false);
            }
        }
    }

    private void readIntentData() {
        // A missing or wrongly typed extra is caught and logged, leaving signUpRequest null, so
        // prefillForm then leaves the form empty.
        try {
            Intent intent = getIntent();
            signUpRequest = (SignInUpRequest) intent.getSerializableExtra("signupdata");
        } catch (Exception exception) {
            Logger.error(logTag, exception.getMessage());
        }

    }

    @Override
    @OnClick
    public void onClick(View v) {
        // The two gender rows act as an exclusive pair: selecting one always clears the other.
        switch (v.getId()) {
            case R.id.male_layout:
                mMaleLayout.setSelected(true);
                mFemaleLayout.setSelected(false);;
                break;
            case R.id.female_layout:
                mMaleLayout.setSelected(false);
                mFemaleLayout.setSelected(true);
                break;
            case R.id.proceed_btn:
                validateAndProceed();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, focusing that field: a blank trimmed
     * name, a trimmed phone shorter than 10 characters (e.g. "12345" fails), an email rejected by
     * DateUtils.isValidEmail, then no gender row selected.
     */
    private void validateAndProceed() {
        if (mName.getText().toString().trim().length() == 0){
            mName.requestFocus();
            mName.setError(getResources().getString(R.string.name_error));
        }else if(mPhoneNumber.getText().toString().trim().length() < 10){
            mPhoneNumber.requestFocus();
            mPhoneNumber.setError(getResources().getString(R.string.phone_number_error));
        }else if (!DateUtils.isValidEmail(mEmail.getText().toString().trim())) {
            mEmail.requestFocus();
            mEmail.setError(getResources().getString(R.string.email_error));
        }else if (!mMaleLayout.isSelected() && !mFemaleLayout.isSelected()){
            mGenderError.setVisibility(View.VISIBLE);
        }else{
            mGenderError.setVisibility(View.GONE);
            signUpRequest.mEmailId = mEmail.getText().toString().trim();
            // The "+91" prefix is added only to the stored value, so "9876543210" is sent as
            // "+919876543210" while the field keeps the bare digits.
            signUpRequest.mPhoneNumber = "+91" + mPhoneNumber.getText().toString().trim();
            // Male is stored as 1 and female as 0, the same mapping prefillForm reads back.
            signUpRequest.mGender = mMaleLayout.isSelected()? 1 : 0;
            // The name is stored as typed, including surrounding spaces; only the check above
            // trims it.
            signUpRequest.mName = mName.getText().toString();
            Intent intent = new Intent(this, OtpVerificationActivity.class);
            intent.putExtra("signupdata", signUpRequest);
            intent.putExtra("socialorphonelogin", "social_sign_up");
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification);

        hideToolbar();
        setStatusBarColor(R.color.black);
        // readIntentData must run before prefillForm, which reads the request it loads.
        readIntentData();
        prefillForm();
    }

}
