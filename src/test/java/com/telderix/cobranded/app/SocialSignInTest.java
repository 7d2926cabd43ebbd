/*
 * Robolectric tests of signing in and signing up through Facebook and Google. The tests describe
 * the social user to the app through system properties, then click the matching sign-in control
 * and check which screen follows and what it is filled with. Accounts already linked, and links
 * made by the sign-up flow, are set up or checked through the backend with a device registration
 * id. tearDown clears every property after each test, so one test's social user cannot leak into
 * the next.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.otpFor;
import static com.telderix.cobranded.app.AppDriver.prefs;
import static com.telderix.cobranded.app.AppDriver.signInUp;
import static com.telderix.cobranded.app.AppDriver.text;
import static com.telderix.cobranded.app.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.telderix.cobranded.activities.AccountVerificationActivity;
import com.telderix.cobranded.activities.CentresActivity;
import com.telderix.cobranded.activities.OtpVerificationActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.model.signinup.SignInUpRequest;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6-J8: signing in with Facebook or Google, and completing a social sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /**
     * Every system property any test here sets. tearDown clears each of them.
     */
    private static final String[] PROPERTIES = {"facebook.user.id", "facebook.user.name", "facebook.user.email",
            "facebook.user.gender", "google.user.id", "google.user.name", "google.user.email"};

    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
        // the user has let the app read its verification SMS
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so without this they would carry over into
        // later tests.
        for (String property : PROPERTIES) {
            System.clearProperty(property);
        }
    }

    @Test
    public void facebookUserWithoutAccountIsAskedForDetails() throws Exception {
        // Registers the device first, so backend calls carry a registration id.
        AppDriver.registerDevice();
        System.setProperty("facebook.user.id", "fb-1001");
        System.setProperty("facebook.user.name", "Asha Menon");
        System.setProperty("facebook.user.email", "asha@example.com");
        System.setProperty("facebook.user.gender", "female");

        click(signInUp(1), R.id.facebook_container);

        AccountVerificationActivity details = follow(AccountVerificationActivity.class);
        assertEquals("Asha Menon", text(details, R.id.name));
        assertEquals("asha@example.com", text(details, R.id.email));
        // The "female" gender property selects the female option on the details screen.
        assertTrue(details.findViewById(R.id.female_layout).isSelected());
    }

    @Test
    public void facebookUserWithVerifiedPhoneIsSignedIn() throws Exception {
        AppDriver.registerDevice();
        // Links the Facebook id to the member before the properties name it, so signing in finds
        // an account with a verified phone.
        linkSocial("facebook", "fb-2002");
        System.setProperty("facebook.user.id", "fb-2002");
        System.setProperty("facebook.user.name", "Demo Member");

        click(signInUp(1), R.id.facebook_container);

        follow(CentresActivity.class);
        assertTrue(prefs().getBoolean("logged_in", false));
        // Signed in means both the logged-in flag and a non-empty token are stored.
        assertTrue(prefs().getString("token", "").length() > 0);
    }

    @Test
    public void googleSignInResultIsHandedBackAndAsksANewUserForDetails() throws Exception {
        AppDriver.registerDevice();
        System.setProperty("google.user.id", "g-3003");
        System.setProperty("google.user.name", "Kiran Das");
        System.setProperty("google.user.email", "kiran@example.com");
        SignInUpActivity signIn = signInUp(1);

        click(signIn, R.id.google_plus_container);
        Intent signInIntent = AppDriver.nextScreen();
        // The Google sign-in screen is started for a result. The test hands that same intent back
        // with RESULT_OK as if it had finished, while the user's details come from the properties.
        shadowOf(signIn).receiveResult(signInIntent, Activity.RESULT_OK, signInIntent);

        AccountVerificationActivity details = follow(AccountVerificationActivity.class);
        assertEquals("Kiran Das", text(details, R.id.name));
        assertEquals("kiran@example.com", text(details, R.id.email));
    }

    @Test
    public void socialSignUpDetailsAreVerifiedByOtpAndLinkTheAccount() throws Exception {
        String registrationId = AppDriver.registerDevice();
        // Builds the sign-up data a social sign-in would pass on, and opens the details screen
        // with it under the "signupdata" extra.
        SignInUpRequest google = new SignInUpRequest();
        google.mName = "Kiran Das";
        google.mEmailId = "kiran@example.com";
        google.mGender = 1;
        google.mSocialPlatform = "google";
        google.mSocialId = "g-3003";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountVerificationActivity.class);
        intent.putExtra("signupdata", google);
        AccountVerificationActivity details = launch(AccountVerificationActivity.class, intent);

        type(details, R.id.phonenumber, "9822222222");
        click(details, R.id.proceed_btn);

        OtpVerificationActivity otpScreen = follow(OtpVerificationActivity.class);
        // The ten-digit number entered above is sent with the +91 prefix, so the OTP is looked up
        // under the full number.
        type(otpScreen, R.id.otp_et, otpFor("+919822222222"));
        click(otpScreen, R.id.verify_otp_btn);

        follow(CentresActivity.class);
        JsonObject check = new JsonObject();
        check.addProperty("socialPlatform", "google");
        check.addProperty("socialId", "g-3003");
        // Asks the backend whether this Google id now has an account. The answer must show that
        // account linked to the entered phone number, and that number verified.
        JsonObject linked = AppDriver.post("api/v1/user/auth/social/check", check, registrationId);
        assertTrue(linked.get("status").getAsBoolean());
        JsonObject phone = linked.getAsJsonObject("user").getAsJsonArray("phone").get(0).getAsJsonObject();
        assertEquals("+919822222222", phone.get("number").getAsString());
        assertTrue(phone.get("isVerified").getAsBoolean());
    }

    /** Links a social sign-in to the seeded member through the backend, as a social sign-up with OTP does. */
    private static void linkSocial(String platform, String socialId) throws Exception {
        // Uses the registration id saved in prefs, so registerDevice must have run first.
        String registrationId = prefs().getString("registration_id", null);
        // Verifies the member's phone before linking, because the social login below links by that
        // phone number.
        AppDriver.verifyPhone(AppDriver.MEMBER_PHONE, registrationId);
        JsonObject social = new JsonObject();
        social.addProperty("socialPlatform", platform);
        social.addProperty("socialId", socialId);
        social.addProperty("phoneNumber", AppDriver.MEMBER_PHONE);
        assertTrue(AppDriver.post("api/v1/user/auth/social/login", social, registrationId).get("status").getAsBoolean());
    }
}
