/*
 * Holds SharedPreferences that PreferencesInjector assigns through the package-private field.
 */
package com.telderix.cobranded.prefs;

import android.content.SharedPreferences;

public class PreferencesHolder {
    private static final String PREFS_NAME = "a";
    SharedPreferences preferences;
}
