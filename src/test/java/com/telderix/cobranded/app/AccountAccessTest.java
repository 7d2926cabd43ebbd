/*
 * Robolectric tests that walk the app's account-access screens through AppDriver helpers. Before
 * each test, GymBackend restarts from its seed. A test first sets up what the splash screen would:
 * a registered device or a saved member session. It then launches or follows screens, types and
 * taps, and checks both the app's default SharedPreferences and what the backend now holds. OTPs
 * are read from the backend, except in one test where an SMS broadcast built by sms() delivers the
 * code.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.account;
import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.error;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.get;
import static com.telderix.cobranded.app.AppDriver.idle;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.otpFor;
import static com.telderix.cobranded.app.AppDriver.prefs;
import static com.telderix.cobranded.app.AppDriver.signInUp;
import static com.telderix.cobranded.app.AppDriver.tapRow;
import static com.telderix.cobranded.app.AppDriver.texts;
import static com.telderix.cobranded.app.AppDriver.type;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telderix.cobranded.activities.CentresActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.OnBoardingActivity;
import com.telderix.cobranded.activities.OtpVerificationActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.model.signinup.PhoneSignInRequest;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import backend.GymBackend;

/** J2-J5, J9-J11: onboarding, signing in and up with a phone number, OTPs, guest, password reset, centre choice. */
@RunWith(RobolectricTestRunner.class)
public class AccountAccessTest {

    /**
     * The seed does not hold this number, so signing up with it creates a new account. The checks
     * below expect it stored with +91 in front.
     */
    private static final String NEW_PHONE = "9811111111";

    @Before
    public void setUp() throws Exception {
        // Restarts the backend from its seed and clears the app's API client, so accounts, OTPs
        // and wrong-try counts from earlier tests do not carry over.
        AppDriver.freshBackend();
        // the user has let the app read its verification SMS
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
    }

    @Test
    public void onboardingSkipOpensSignUp() {
        OnBoardingActivity onBoarding = launch(OnBoardingActivity.class);

        click(onBoarding, R.id.skip);

        // follow fails unless the next started screen is SignInUpActivity. The sign-up heading
        // then shows which mode it opened in.
        SignInUpActivity signInUp = follow(SignInUpActivity.class);
        waitForText(signInUp, "Create your account");
        // Onboarding finishes itself, so Back from sign-up does not return to it.
        assertTrue(onBoarding.isFinishing());
    }

    @Test
    public void phoneSignInVerifiesTheOtpAndSignsIn() throws Exception {
        // Saves a registration id and the virgin_launch flag in preferences, as the splash screen
        // would before this screen opens.
        AppDriver.registerDevice();
        SignInUpActivity signIn = signInUp(1);

        type(signIn, R.id.phonenumber, "9800000001");
        click(signIn, R.id.signin_btn);

        OtpVerificationActivity otpScreen = follow(OtpVerificationActivity.class);
        // Ten digits are typed. The OTP screen shows them with the +91 country code, which is also
        // the form otpFor looks the code up by.
        waitForText(otpScreen, "+919800000001");
        // otpFor waits until the backend has sent a code to that number, so this line runs only
        // after the sign-in request was answered.
        type(otpScreen, R.id.otp_et, otpFor(AppDriver.MEMBER_PHONE));
        click(otpScreen, R.id.verify_otp_btn);

        follow(CentresActivity.class);
        // The saved flag and the account behind the new token together show that the sign-in went
        // through.
        assertTrue(prefs().getBoolean("logged_in", false));
        assertEquals("Demo Member", account().getAsJsonObject("user").get("name").getAsString());
    }

    @Test
    public void phoneSignUpCreatesTheAccountAfterTheOtp() throws Exception {
        AppDriver.registerDevice();
        SignInUpActivity signUp = signInUp(2);

        type(signUp, R.id.name, "Nisha Patel");
        type(signUp, R.id.email, "nisha@example.com");
        type(signUp, R.id.phonenumber, NEW_PHONE);
        // The gender check at the end expects the female option to be stored as 0.
        click(signUp, R.id.female_layout);
        click(signUp, R.id.signup_btn);

        OtpVerificationActivity otpScreen = follow(OtpVerificationActivity.class);
        type(otpScreen, R.id.otp_et, otpFor("+91" + NEW_PHONE));
        click(otpScreen, R.id.verify_otp_btn);

        follow(CentresActivity.class);
        JsonObject user = account().getAsJsonObject("user");
        assertEquals("Nisha Patel", user.get("name").getAsString());
        assertEquals(0, user.get("gender").getAsInt());
        assertEquals("+91" + NEW_PHONE, user.getAsJsonArray("phone").get(0).getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void signUpChecksEachFieldBeforeTheOtp() throws Exception {
        AppDriver.registerDevice();
        SignInUpActivity signUp = signInUp(2);

        // Each tap fixes one field and exposes the next check, in the order name, phone, e-mail,
        // gender. A five-digit phone and an address without @ are the failing inputs.
        click(signUp, R.id.signup_btn);
        assertEquals("Please enter your name.", error(signUp, R.id.name));

        type(signUp, R.id.name, "Nisha Patel");
        type(signUp, R.id.phonenumber, "98111");
        click(signUp, R.id.signup_btn);
        assertEquals("Please enter a valid 10 digit phone number.", error(signUp, R.id.phonenumber));

        type(signUp, R.id.phonenumber, NEW_PHONE);
        type(signUp, R.id.email, "nisha.example.com");
        click(signUp, R.id.signup_btn);
        assertEquals("Please enter a valid email address.", error(signUp, R.id.email));

        type(signUp, R.id.email, "nisha@example.com");
        click(signUp, R.id.signup_btn);
        // Gender has no text field, so its error is a separate view made visible.
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.gender_error).getVisibility());

        // Queued main-thread work runs first, so a screen started late would still be caught here.
        // None is, so the form never reached the OTP screen.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void otpFromTheSmsIsFilledInAndVerified() throws Exception {
        AppDriver.registerDevice();
        // No OTP has been requested before this launch, so the code otpFor waits for is one the
        // screen asks for itself.
        OtpVerificationActivity otpScreen = launch(OtpVerificationActivity.class, phoneLogin());
        String otp = otpFor(AppDriver.MEMBER_PHONE);

        // Delivered as an SMS_RECEIVED broadcast, with RECEIVE_SMS granted in setUp. idle lets the
        // app's receiver run before the field is read.
        RuntimeEnvironment.getApplication().sendBroadcast(sms("Your Iron Peak verification code is " + otp));
        idle();
        assertEquals(otp, ((TextView) otpScreen.findViewById(R.id.otp_et)).getText().toString());

        click(otpScreen, R.id.verify_otp_btn);
        follow(CentresActivity.class);
        assertFalse(prefs().getString("token", "").isEmpty());
    }

    @Test
    public void wrongOtpKeepsTheUserOutAndResendGivesNewTries() throws Exception {
        AppDriver.registerDevice();
        OtpVerificationActivity otpScreen = launch(OtpVerificationActivity.class, phoneLogin());
        String otp = otpFor(AppDriver.MEMBER_PHONE);
        // Any six-digit code other than the real one. The check keeps it wrong even when the real
        // OTP is 111111.
        String wrong = otp.equals("111111") ? "222222" : "111111";

        // the backend drops an OTP at its fifth wrong try; a resend before that starts the count again
        for (int i = 0; i < 4; i++) {
            verify(otpScreen, wrong);
        }
        // Four wrong codes open no screen and save no token.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(prefs().getString("token", "").isEmpty());

        click(otpScreen, R.id.resend_otp_tv);
        // The progress image hides once the resend has been answered, so the next try is counted
        // after the reset.
        waitUntil("the resend", () -> otpScreen.findViewById(R.id.progress_image).getVisibility() != View.VISIBLE);
        // Without the reset, this would be the fifth wrong try (4 + 1), and the correct code below
        // would no longer be accepted.
        verify(otpScreen, wrong);
        // The code read before the resend is still accepted after it.
        verify(otpScreen, otp);

        follow(CentresActivity.class);
        assertFalse(prefs().getString("token", "").isEmpty());
    }

    @Test
    public void guestGetsAGuestSessionAndGoesOnToCentres() throws Exception {
        AppDriver.registerDevice();
        SignInUpActivity signIn = signInUp(1);

        // No phone number or OTP is entered on this path.
        click(signIn, R.id.guest_layout);

        follow(CentresActivity.class);
        assertTrue(prefs().getBoolean("guest_user", false));
        // The backend itself classes the saved token as a guest's, not only the preference flag.
        assertEquals("guest", get("api/v1/user/type", prefs().getString("token", null)).get("userType").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtp() throws Exception {
        AppDriver.registerDevice();
        SignInUpActivity activity = signInUp(1);
        // The reset form opens inside the same activity, which is why the rest of the test keeps
        // using it.
        click(activity, R.id.forgot_password);

        type(activity, R.id.phonenumber, "9800000001");
        click(activity, R.id.request_btn);
        // Waiting for the verify_forgot section gives the backend time to send the OTP that is
        // read next.
        waitUntil("the OTP form", () -> activity.findViewById(R.id.verify_forgot).getVisibility() == View.VISIBLE);
        type(activity, R.id.otp, GymBackend.lastOtp(AppDriver.MEMBER_PHONE));
        type(activity, R.id.newpassword, "fresh5678");
        click(activity, R.id.verify_otp_btn);

        waitForText(activity, "Welcome back! Sign in with your phone number.");
        // Proves the reset happened at the backend: the seeded member now signs in with the new
        // password.
        assertTrue(AppDriver.signIn("fresh5678").get("status").getAsBoolean());
    }

    @Test
    public void choosingAnotherCityAndCentreSwitchesTheMembersCentre() throws Exception {
        // The saved session's centre is ctr-pune-kp, so the city and centre picked below are a
        // change.
        AppDriver.memberSession();
        CentresActivity centres = launch(CentresActivity.class);

        tapRow(centres, R.id.location_recyclerview, "Pune");
        tapRow(centres, R.id.centres_recyclerview, "Iron Peak Baner");
        // The confirmation dialog is found by the tag the activity shows it under, and it must
        // name the tapped centre.
        DialogFragment dialog = (DialogFragment) centres.getSupportFragmentManager().findFragmentByTag("CentresActivity.dialog");
        assertTrue(texts(dialog.getView()).contains("Iron Peak Baner"));
        dialog.getView().findViewById(R.id.select_button).performClick();

        follow(MainActivity.class);
        // The choice is saved on the device and, as the account info shows, on the backend too.
        assertEquals("ctr-pune-bn", prefs().getString("centre_id", null));
        assertEquals("Baner", prefs().getString("centre_locality", null));
        assertEquals("ctr-pune-bn", get("api/v1/app/account/info", prefs().getString("token", null))
                .getAsJsonObject("gym").get("centerId").getAsString());
    }

    /** The OTP screen as the sign-in screen opens it for the seeded member. */
    private static Intent phoneLogin() {
        PhoneSignInRequest request = new PhoneSignInRequest();
        request.mPhoneNumber = AppDriver.MEMBER_PHONE;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class);
        intent.putExtra("phone_login_data", request);
        intent.putExtra("phone_login", "phone_login");
        return intent;
    }

    /** Enters a code, taps Verify and waits until the backend has answered. */
    private static void verify(OtpVerificationActivity otpScreen, String code) {
        // click runs queued main-thread work once. waitUntil keeps running it until the progress
        // image hides, so each call ends with one answered verification.
        type(otpScreen, R.id.otp_et, code);
        click(otpScreen, R.id.verify_otp_btn);
        waitUntil("the verification", () -> otpScreen.findViewById(R.id.progress_image).getVisibility() != View.VISIBLE);
    }

    /** An SMS_RECEIVED broadcast carrying one GSM SMS-DELIVER message with the text. */
    private static Intent sms(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        pdu.write(12);   // originating address: 12 digits, international
        pdu.write(0x91);
        byte[] sender = {0x19, (byte) 0x89, 0x00, 0x00, 0x00, 0x00}; // +919800000000, semi-octets swapped
        pdu.write(sender, 0, sender.length);
        pdu.write(0x00); // protocol
        pdu.write(0x00); // GSM 7-bit alphabet
        byte[] timestamp = {0x42, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00};
        pdu.write(timestamp, 0, timestamp.length);
        // The user-data length counts characters (septets), not packed bytes.
        pdu.write(text.length());
        // Rounds 7 bits per character up to whole bytes: for 8 characters, (56 + 7) / 8 = 7.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            // Keeps the low seven bits of each character.
            int c = text.charAt(i) & 0x7f;
            // Character i starts at bit i * 7 of the packed stream, least significant bit first.
            int bit = i * 7;
            packed[bit / 8] |= (byte) (c << (bit % 8));
            // At a bit offset of 0 or 1, all seven bits fit in the current byte; from 2 up, the
            // top bits spill over. For i = 1 (bit 7), the low bit goes into byte 0 and the other
            // six, c >> 1, into byte 1.
            if (bit % 8 > 1) {
                packed[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
            }
        }
        pdu.write(packed, 0, packed.length);
        Bundle extras = new Bundle();
        // The receiver reads the PDUs from the "pdus" extra, an array with one byte array per
        // message part.
        extras.putSerializable("pdus", new Object[]{pdu.toByteArray()});
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtras(extras);
        return intent;
    }
}
