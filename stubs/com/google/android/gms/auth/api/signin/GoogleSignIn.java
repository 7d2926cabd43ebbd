// Stand-in for Google Play services' GoogleSignIn: the account is the local identity (system properties google.user.id/name/email); more access is granted at once.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String id = System.getProperty("google.user.id");
        if (id == null || id.isEmpty()) {
            return null;
        }
        return new GoogleSignInAccount(id, System.getProperty("google.user.name"), System.getProperty("google.user.email"));
    }

    public static void requestPermissions(Fragment fragment, int requestCode, GoogleSignInAccount account,
                                          GoogleSignInOptionsExtension optionsExtension) {
        fragment.onActivityResult(requestCode, account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }
}
