/*
 * A feedback form that prefills the user's name, email and phone from their account and sends the
 * entered feedback. onCreate creates the FeedbackPresenter and asks it for the account. The
 * FeedbackView callback showUserAccount then copies whichever profile values exist into the
 * fields. Tapping submit checks the network, validates the fields and sends a FeedbackRequest of
 * the trimmed values. showFeedbackResult toasts the reply message and closes the screen on
 * success.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.feedback.FeedbackRequest;
import com.telderix.cobranded.model.useraccount.UserAccountProfileData;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;
import com.telderix.cobranded.feedback.FeedbackPresenter;
import com.telderix.cobranded.feedback.FeedbackView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

	@BindView(R.id.phone_number_et)
	BygEditText mPhoneNumberEt;
	@BindView(R.id.name_et)
	BygEditText mNameEt;
	@BindView(R.id.email_et)
	BygEditText mEmailEt;
	@BindView(R.id.feedback_et)
	BygEditText mFeedbackEt;
	private FeedbackPresenter presenter;

	/**
	 * Uses the first phone number on the account. A null or empty list, or a null number, leaves
	 * the field as it is.
	 */
	private void showPhoneNumber(UserAccountProfileData data) {
		List<UserAccountProfileData.PhoneNumber> list = data.mPhoneNumberList;
		if (list != null && list.size() > 0) {
			String value = list.get(0).mPhoneNumber;
			if (value != null) {
				mPhoneNumberEt.setText(value);
			}
		}
	}

	/**
	 * Unlike the phone, the email is taken from the last list entry, so with two addresses the
	 * second is shown.
	 */
	private void showEmail(UserAccountProfileData data) {
		List<UserAccountProfileData.UserEmail> list = data.mUserEmailList;
		if (list != null && list.size() > 0) {
			String value = list.get(list.size() - 1).mEmailAddress;
			if (value != null) {
				mEmailEt.setText(value);
			}
		}
	}

	private void showName(UserAccountProfileData data) {
		String value = data.mName;
		if (value != null) {
			mNameEt.setText(value);
		}
	}

	private boolean isFeedbackFilled() {
		return !TextUtils.isEmpty(mFeedbackEt.getText().toString());
	}

	private boolean isNameFilled() {
		return !TextUtils.isEmpty(mNameEt.getText().toString());
	}

	/**
	 * Android's built-in patterns must match the whole text as typed. Trimming happens only when
	 * the request is built.
	 */
	private boolean isEmailValid() {
		String value = mEmailEt.getText().toString();
		return Patterns.EMAIL_ADDRESS.matcher(value).matches();
	}

	private boolean isPhoneValid() {
		String value = mPhoneNumberEt.getText().toString();
		return Patterns.PHONE.matcher(value).matches();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		setToolbarTitle(getString(R.string.feedback_title));
		setStatusBarBackground(R.drawable.status_bar_drawable);
		setDisplayHomeAsUp(true);

		presenter = new FeedbackPresenter(new ApiRequestManager(this), this);
		presenter.fetchUserAccount();
	}

	@OnClick
	public void onSubmitFeedbackClicked() {
		// When offline, nothing is validated and only a no-internet toast appears.
		if (DateUtils.isNetworkAvailable(this)) {
			// All four checks run, but only the first failure gets an error, in the order phone,
			// name, email, feedback. For example, a bad phone and empty feedback mark just the
			// phone field.
			boolean phoneValid = isPhoneValid(), emailValid = isEmailValid(), nameFilled = isNameFilled(), feedbackFilled = isFeedbackFilled();

			if (!phoneValid) {
				mPhoneNumberEt.setError(getResources().getString(R.string.phone_number_error));
			} else if (!nameFilled) {
				mNameEt.setError(getResources().getString(R.string.name_error));
			} else if (!emailValid) {
				mEmailEt.setError(getResources().getString(R.string.email_error));
			} else if (!feedbackFilled) {
				mFeedbackEt.setError(getResources().getString(R.string.feedback_error));
			} else {
				FeedbackRequest request = new FeedbackRequest();
				request.mPhoneNumber = mPhoneNumberEt.getText().toString().trim();
				request.mName = mNameEt.getText().toString().trim();
				request.mEmail = mEmailEt.getText().toString().trim();
				request.mFeedback = mFeedbackEt.getText().toString().trim();
				// Fixed version and platform strings go with every request.
				request.mVersion = "2.1.16";
				request.mPlatform = "android";
				presenter.submitFeedback(request);
			}
		} else {
			showToast(getResources().getString(R.string.no_internet));
		}
	}

	@Override
	public void showFeedbackResult(CommonResponse response) {
		// The reply message is always shown; the screen closes only when the status is true.
		showToast(response.mMessage);
		if (response.mStatus) {
			finish();
		}
	}

	@Override
	protected BasePresenter getPresenter() {
		return presenter;
	}

	@Override
	public void loadData() {
		// Reloading fetches the account again, which prefills the fields again.
		presenter.fetchUserAccount();
	}

	@Override
	public void showProgress() {
		super.showProgress(R.drawable.progress_icon);
	}

	@Override
	public void showUserAccount(UserAccountResponse response) {
		// A null response or a false status leaves the fields untouched.
		if (response != null && response.mStatus) {
			if (response.mUserAccountProfileData != null) {
				showName(response.mUserAccountProfileData);
				showEmail(response.mUserAccountProfileData);
				showPhoneNumber(response.mUserAccountProfileData);
			}
		}
	}
}
