// Stand-in for Google Play services' GoogleSignIn: the account is the local identity (system properties google.user.id/name/email);
// more access (a non-null options extension, as the real call requires) is granted at once to a signed-in account and kept for the run.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GoogleSignIn {

    /** The access each account id has granted. */
    private static final Map<String, Set<GoogleSignInOptionsExtension>> GRANTED = new HashMap<>();

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String id = System.getProperty("google.user.id");
        if (id == null || id.isEmpty()) {
            return null;
        }
        return new GoogleSignInAccount(id, System.getProperty("google.user.name"), System.getProperty("google.user.email"));
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension optionsExtension) {
        return account != null && GRANTED.getOrDefault(account.getId(), new HashSet<>()).contains(optionsExtension);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, GoogleSignInAccount account,
                                          GoogleSignInOptionsExtension optionsExtension) {
        if (optionsExtension == null) {
            throw new NullPointerException("Please provide a non-null GoogleSignInOptionsExtension");
        }
        if (account != null) {
            GRANTED.computeIfAbsent(account.getId(), id -> new HashSet<>()).add(optionsExtension);
        }
        fragment.onActivityResult(requestCode, account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }
}
