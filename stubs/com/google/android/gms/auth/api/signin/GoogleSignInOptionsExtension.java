// Stand-in for Google Play services' GoogleSignInOptionsExtension: extra access asked for at sign-in (e.g. Fit).
package com.google.android.gms.auth.api.signin;

public interface GoogleSignInOptionsExtension {
}
