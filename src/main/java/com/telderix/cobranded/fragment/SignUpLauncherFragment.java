/*
 * Shows the sign-up entry screen and turns each button tap into a bus event. onClick maps the
 * tapped view's id to an action constant and publishes it with no payload, leaving the handling to
 * whatever subscribes.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.ragefitnessgym.R;

public class SignUpLauncherFragment extends BaseFragment {
	private static final String TAG = "SignUpLauncherFragment";

	@Override
	public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false so the fragment machinery adds the view itself; container only
		// supplies layout params.
		return inflater.inflate(R.layout.fragment_signup_launcher, container, false);
	}

	@Override
	public void initViews(final Bundle savedInstanceState) {
	}

	@Override
	public void refreshData(final Bundle savedInstanceState) {
	}

	@Override
	protected BasePresenter getPresenter() {
		// No presenter is used; this screen only forwards clicks.
		return null;
	}


	@OnClick
	public void onClick(final View view) {
		// Ids not listed fall through without publishing anything. Sign-in uses SignUpFragment's
		// constant, while the other actions come from SignInUpActivity.
		switch (view.getId()) {
			case R.id.phone_login_layout:
				bus.publish(SignInUpActivity.PHONE_LOGIN_PRESSED_ACTION, null);
				break;
			case R.id.signin:
				bus.publish(SignUpFragment.SIGN_IN_PRESSED, null);
				break;
			case R.id.google_layout:
				bus.publish(SignInUpActivity.GOOGLE_PLUS_PRESSED_ACTION, null);
				break;
			case R.id.facebook_layout:
				bus.publish(SignInUpActivity.FACEBOOK_PRESSED_ACTION, null);
				break;
			case R.id.guest_layout_sign_in_up:
				bus.publish(SignInUpActivity.GUEST_PRESSED_ACTION, null);
				break;

		}
	}
}
