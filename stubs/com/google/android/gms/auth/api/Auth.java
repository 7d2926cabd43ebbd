// Stand-in for Google Play services' Auth: the sign-in intent carries the local identity (see GoogleSignIn); its result is a success only with one.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new SignInApi();

    private Auth() {
    }

    private static final class SignInApi implements GoogleSignInApi {

        private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";
        private static final String EXTRA_ID = "google.user.id";
        private static final String EXTRA_NAME = "google.user.name";
        private static final String EXTRA_EMAIL = "google.user.email";
        /** The code a sign-in that the user left unfinished reports. */
        private static final int SIGN_IN_CANCELLED = 12501;

        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent(ACTION_SIGN_IN);
            // Unlike the real API, whose intent launches Google's sign-in screen, this one only
            // copies the current local account into extras; with none, the result later reads as
            // cancelled.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(client.getContext());
            if (account != null) {
                intent.putExtra(EXTRA_ID, account.getId());
                intent.putExtra(EXTRA_NAME, account.getDisplayName());
                intent.putExtra(EXTRA_EMAIL, account.getEmail());
            }
            return intent;
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra(EXTRA_ID) == null) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
            }
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                    data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_EMAIL));
            return new GoogleSignInResult(account, new Status(0));
        }
    }
}
