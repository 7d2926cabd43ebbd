/*
 * Provides the sign-up screen, which collects name, phone, email and gender and validates them in
 * that order, stopping at the first failure. On success it stores the name and gender in
 * userManager when one exists, and publishes a SignInUpRequest on the bus. The sign-in link
 * publishes a topic with a null payload. The two gender layouts act as a pair of exclusive toggles
 * through their selected state.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.signinup.SignInUpRequest;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

public class SignUpFragment extends BaseFragment {


    /**
     * The tag comes from SignInFragment's simple name, so these topics start with
     * "SignInFragment.". Their suffixes still differ from SignInFragment's own constants, keeping
     * all four strings distinct.
     */
    private static final String TAG = SignInFragment.class.getSimpleName();
    public static final String SIGN_IN_PRESSED = TAG + ".signinpressed";
    public static final String SIGN_UP_PRESSED = TAG + ".signupbuttonpressed";
    protected View rootView;
    @BindView(R.id.phonenumber)
    BygEditText mPhoneNumber;
    /**
     * The email field's id comes from the Google Play services R class rather than the app's own
     * resources.
     */
    @BindView(com.google.android.gms.R.id.email)
    BygEditText mEmail;
    @BindView(R.id.name)
    BygEditText mName;
    @BindView(R.id.male_layout)
    LinearLayout mMaleLayout;
    @BindView(R.id.female_layout)
    LinearLayout mFemaleLayout;
    @BindView(R.id.gender_error)
    BygTextView mGenderError;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application.getAppComponent().inject(this);
        rootView = inflater.inflate(R.layout.fragment_signup, container, false);
        return rootView;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @OnClick({R.id.signup_btn, R.id.signin, R.id.male_layout, R.id.female_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signup_btn:
                submitSignUp();
                break;
            case R.id.signin:
                bus.publish(SIGN_IN_PRESSED, null);
                break;
            // Selecting one gender clears the other, so at most one layout is selected at a time.
            case R.id.female_layout:
                mMaleLayout.setSelected(false);
                mFemaleLayout.setSelected(true);
                break;
            case R.id.male_layout:
                mMaleLayout.setSelected(true);
                mFemaleLayout.setSelected(false);
                break;
        }
    }

    private void submitSignUp() {

        // An empty or whitespace-only name fails first and focuses the name field.
        if (mName.getText().toString().trim().length() == 0) {
            mName.requestFocus();
            mName.setError(getResources().getString(R.string.name_error));
            return;
        }

        if (mPhoneNumber.getText().toString().trim().length() < 10) {
            mPhoneNumber.requestFocus();
            mPhoneNumber.setError(getResources().getString(R.string.phone_number_error));
            return;
        }

        // DateUtils.isValidEmail decides the email format, and the trimmed text is what gets
        // checked.
        if (!DateUtils.isValidEmail(mEmail.getText().toString().trim())) {
            mEmail.requestFocus();
            mEmail.setError(getResources().getString(R.string.email_error));
            return;
        }

        // The gender error is shown when neither layout is selected and hidden again once one is,
        // so a corrected form clears it.
        if (!mMaleLayout.isSelected() && !mFemaleLayout.isSelected()) {
            mGenderError.setVisibility(View.VISIBLE);
            return;
        } else {
            mGenderError.setVisibility(View.GONE);
        }

        if (null != userManager) {
            userManager.setName(mName.getText().toString());
            // Gender is encoded as 1 for male and 0 for female, both here and in the request. The
            // stored name is not trimmed.
            userManager.setGender(mMaleLayout.isSelected() ? 1 : 0);
        }

        SignInUpRequest request = new SignInUpRequest();
        request.mEmailId = mEmail.getText().toString().trim();
        // The trimmed phone entry is prefixed with "+91", the same as on the sign-in screen.
        request.mPhoneNumber = "+91" + mPhoneNumber.getText().toString().trim();
        request.mGender = mMaleLayout.isSelected() ? 1 : 0;
        request.mName = mName.getText().toString();
        bus.publish(SIGN_UP_PRESSED, request);
    }

    @Override
    public void refreshData(Bundle extra) {

    }
}
