// Stand-in for Google Play services' GoogleSignInOptions: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false);

    /**
     * Unlike the real options, these flags change nothing: the account gets its name and email
     * either way.
     */
    private final boolean profile;
    private final boolean email;

    private GoogleSignInOptions(boolean profile, boolean email) {
        this.profile = profile;
        this.email = email;
    }

    public static final class Builder {

        private boolean profile;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            profile = options.profile;
            email = options.email;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(profile, email);
        }
    }
}
