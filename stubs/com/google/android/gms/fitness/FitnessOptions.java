// Stand-in for Google Fit's FitnessOptions: the Fit access asked for with GoogleSignIn.requestPermissions.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;

public final class FitnessOptions implements GoogleSignInOptionsExtension {

    private FitnessOptions() {
    }
}
