package com.telderix.cobranded.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What logout and the other "start again" paths clear: the session always goes, the device
 * registration always stays (so the app opens sign-in, not onboarding), and only logout keeps
 * guest_user, which it reads afterwards to choose sign-up (guest) or sign-in (member).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceClearingTest {

    private SharedPreferences preferences;

    @Before
    public void signedInGuest() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        preferences.edit()
                .putBoolean("virgin_launch", true)
                .putString("registration_id", "reg-1")
                .putBoolean("logged_in", true)
                .putBoolean("select_centre_check", true)
                .putString("centre_id", "c1")
                .putString("centre_locality", "Andheri")
                .putBoolean("is_gym_has_single_city_and_single_location", true)
                .putString("token", "t")
                .putString("refresh_token", "r")
                .putString("authenticated", "authenticated")
                .putBoolean("guest_user", true)
                .commit();
    }

    private void assertSessionGoneAndDeviceKept() {
        assertEquals("reg-1", preferences.getString("registration_id", null));
        assertTrue(preferences.getBoolean("virgin_launch", false));
        for (String key : new String[]{"logged_in", "select_centre_check", "centre_id", "centre_locality",
                "is_gym_has_single_city_and_single_location", "token", "refresh_token", "authenticated"}) {
            assertFalse(key + " should be cleared", preferences.contains(key));
        }
    }

    @Test
    public void logoutKeepsRegistrationAndGuestFlag() {
        DateUtils.clearPreferences(preferences);
        assertSessionGoneAndDeviceKept();
        assertTrue(preferences.getBoolean("guest_user", false));
    }

    @Test
    public void signInRequiredDropsGuestFlagToo() {
        DateUtils.clearUserData(preferences);
        assertSessionGoneAndDeviceKept();
        assertFalse(preferences.contains("guest_user"));
    }

    @Test
    public void guestGoingToSignUpDropsGuestFlagToo() {
        DateUtils.clearUserPreferences(preferences);
        assertSessionGoneAndDeviceKept();
        assertFalse(preferences.contains("guest_user"));

        signedInGuest();
        CommonUtils.clearPreferences(preferences);
        assertSessionGoneAndDeviceKept();
        assertFalse(preferences.contains("guest_user"));
    }

    @Test
    public void guestsAndSignedOutUsersMustSignInFirst() {
        assertTrue(DateUtils.isLoggedOut(preferences));

        preferences.edit().putBoolean("guest_user", false).commit();
        assertFalse(DateUtils.isLoggedOut(preferences));

        DateUtils.clearUserData(preferences);
        assertTrue(DateUtils.isLoggedOut(preferences));
    }
}
