/*
 * Robolectric tests of the main screen's Account and More tabs and of a rejected session. Each
 * test starts from a freshly seeded GymBackend and the seeded member's saved session. Tests open
 * MainActivity on a tab through openTab, act on that tab or the screens it starts, and wait for a
 * toast, a finishing screen or text. They then check the backend with direct HTTP calls, so a
 * screen's report of success is matched against the stored account. The password tests share
 * submitPasswordChange, which types the member's current password as the old one.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.account;
import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.error;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.idle;
import static com.telderix.cobranded.app.AppDriver.member;
import static com.telderix.cobranded.app.AppDriver.openMain;
import static com.telderix.cobranded.app.AppDriver.prefs;
import static com.telderix.cobranded.app.AppDriver.signIn;
import static com.telderix.cobranded.app.AppDriver.status;
import static com.telderix.cobranded.app.AppDriver.text;
import static com.telderix.cobranded.app.AppDriver.type;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.telderix.cobranded.activities.ChangePasswordActivity;
import com.telderix.cobranded.activities.FeedbackActivity;
import com.telderix.cobranded.activities.HtmlContentActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** J49-J55: the Account and More tabs; J58: an expired session refreshed. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Order matters: memberSession registers the device with the backend that freshBackend has
        // just started.
        AppDriver.freshBackend();
        AppDriver.memberSession();
    }

    @Test
    public void memberEditsTheProfile() throws Exception {
        MainActivity main = openTab(R.id.account);
        // The test edits only after the name field shows the profile loaded from the backend.
        waitUntil("the loaded profile", () -> "Demo Member".equals(text(main, R.id.user_name_et)));

        type(main, R.id.user_name_et, "Demo Renamed");
        ((CheckBox) main.findViewById(R.id.terms_condition_check_box)).setChecked(true);
        click(main, R.id.save_details_bt);

        // Compared against the string resource, so the check follows the app's wording.
        waitUntil("the update toast", () -> main.getString(R.string.account_update_success_message).equals(ShadowToast.getTextOfLatestToast()));
        // The new name must be stored by the backend, not only shown on screen.
        assertEquals("Demo Renamed", account().getAsJsonObject("user").get("name").getAsString());
    }

    @Test
    public void memberUploadsAProfilePhotoFromTheGallery() throws Exception {
        MainActivity main = openTab(R.id.account);
        waitUntil("the loaded profile", () -> "Demo Member".equals(text(main, R.id.user_name_et)));

        click(main, R.id.user_pic_circular_iw);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the picker's list starts a chooser around ACTION_GET_CONTENT, as the
        // asserts that follow check.
        picker.getListView().performItemClick(null, 1, 1);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver hands these PNG bytes to the app when it opens the picked URI.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // Delivers the picked URI as the chooser's result, as if a gallery app had returned it.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        waitUntil("the upload toast", () -> "Profile picture updated".equals(ShadowToast.getTextOfLatestToast()));
        // The backend stores uploads under a /media/profile- path, so this shows the photo reached
        // it.
        assertTrue(account().getAsJsonObject("user").get("image_url").getAsString().contains("/media/profile-"));
    }

    @Test
    public void memberSendsFeedback() throws Exception {
        JsonObject newEmail = new JsonObject();   // as the Account tab saves a changed e-mail
        newEmail.addProperty("email", "demo.new@example.com");
        // The e-mail changes only on the backend, so the prefilled address below must come from
        // the account as the backend now holds it.
        member("PUT", "api/v1/app/user", newEmail);
        MainActivity main = openTab(R.id.more);
        click(main, R.id.feedback);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        waitUntil("the prefilled form", () -> "Demo Member".equals(text(feedback, R.id.name_et)));
        assertEquals(AppDriver.MEMBER_PHONE, text(feedback, R.id.phone_number_et));
        assertEquals("demo.new@example.com", text(feedback, R.id.email_et));

        type(feedback, R.id.feedback_et, "More squat racks, please.");
        click(feedback, R.id.feedback_submit_bt);

        // The screen finishing and the toast together show the feedback was sent.
        waitUntil("the feedback to be sent", feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberReadsTheTermsAndConditions() {
        MainActivity main = openTab(R.id.more);
        click(main, R.id.terms);
        HtmlContentActivity terms = follow(HtmlContentActivity.class);

        // Waits for the body text, then checks that the heading is shown as well.
        waitForText(terms, "Memberships are personal and cannot be transferred.");
        assertTrue(AppDriver.texts(terms).contains("Terms and Conditions"));
    }

    @Test
    public void memberReadsThePrivacyPolicy() {
        MainActivity main = openTab(R.id.more);
        click(main, R.id.privacy);
        HtmlContentActivity privacy = follow(HtmlContentActivity.class);

        waitForText(privacy, "never sell them");
        assertTrue(AppDriver.texts(privacy).contains("Privacy Policy"));
    }

    @Test
    public void memberChangesThePassword() throws Exception {
        ChangePasswordActivity screen = submitPasswordChange("stronger99", "stronger99");

        waitUntil("the password change", screen::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // The new password signs in and the old one no longer does, so the change reached the
        // backend.
        assertTrue(signIn("stronger99").get("status").getAsBoolean());
        assertFalse(signIn(AppDriver.MEMBER_PASSWORD).get("status").getAsBoolean());
    }

    @Test
    public void changePasswordRejectsAMismatchedConfirmation() throws Exception {
        ChangePasswordActivity screen = submitPasswordChange("stronger99", "stronger98");

        // A mismatch is reported on the new-password field, and the screen stays open.
        assertEquals(screen.getString(R.string.change_password_similar_password), error(screen, R.id.newpassword));
        assertFalse(screen.isFinishing());
        // The old password still works, so no change was stored.
        assertTrue(signIn(AppDriver.MEMBER_PASSWORD).get("status").getAsBoolean());
    }

    @Test
    public void changePasswordRejectsAShortNewPassword() throws Exception {
        // The two passwords match but are five characters long, so the rejection comes from the
        // password rule and not the mismatch check.
        ChangePasswordActivity screen = submitPasswordChange("abc12", "abc12");

        assertEquals(screen.getString(R.string.password_error), error(screen, R.id.newpassword));
        assertFalse(screen.isFinishing());
        assertTrue(signIn(AppDriver.MEMBER_PASSWORD).get("status").getAsBoolean());
    }

    @Test
    public void memberLogsOut() throws Exception {
        // Read before logging out, since logout removes the token from preferences.
        String token = prefs().getString("token", "");
        String registrationId = prefs().getString("registration_id", "");
        MainActivity main = openTab(R.id.more);
        click(main, R.id.logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout asks for confirmation; the positive button confirms it.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = AppDriver.nextScreen();
        assertEquals(SignInUpActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen must open in the mode that the mode_sign_in_fragment integer resource
        // names.
        assertEquals(main.getResources().getInteger(R.integer.mode_sign_in_fragment), next.getIntExtra("sign_up_mode", 0));
        assertFalse(prefs().contains("token"));
        assertFalse(prefs().getBoolean("logged_in", false));
        // The device registration survives logout while the session is cleared.
        assertEquals(registrationId, prefs().getString("registration_id", ""));
        // The backend refuses the old token with 401, so logout also ended the session there.
        assertEquals(401, status("api/v1/app/user", token));
    }

    @Test
    public void expiredSessionIsRefreshedAndTheScreenReloads() throws Exception {
        // Replaces the token but keeps the saved refresh token, which is what lets a new token be
        // obtained below.
        prefs().edit().putString("token", "expired-token").commit();
        MainActivity main = openTab(R.id.account);

        // The app reports the rejected token in a dialog fragment tagged unauthorized_alert.
        waitUntil("the unauthorized dialog", () -> main.getSupportFragmentManager().findFragmentByTag("unauthorized_alert") != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        // Confirming the dialog leads to a new token and the tab reloading the profile with it.
        alert.findViewById(R.id.submit_bt).performClick();

        waitUntil("the reloaded profile", () -> "Demo Member".equals(text(main, R.id.user_name_et)));
        String token = prefs().getString("token", "");
        assertFalse("expired-token".equals(token));
        // The new token is one the backend accepts.
        assertEquals(200, status("api/v1/app/user", token));
    }

    @Test
    public void unknownTokenWithoutRefreshTokenOnlyShowsTheAlert() throws Exception {
        // Without a refresh token, there is nothing to renew the session with.
        prefs().edit().putString("token", "unknown-token").remove("refresh_token").commit();
        MainActivity main = openTab(R.id.account);

        waitUntil("the unauthorized dialog", () -> main.getSupportFragmentManager().findFragmentByTag("unauthorized_alert") != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.error_message), text(alert, R.id.message_tv));
        alert.findViewById(R.id.submit_bt).performClick();
        idle();

        assertFalse(alert.isShowing());
        // Closing the alert changes no saved token and loads no profile.
        assertEquals("unknown-token", prefs().getString("token", ""));
        assertEquals("", text(main, R.id.user_name_et));
    }

    /** The main screen as the splash screen opens it for this member, then the given bottom tab. */
    private static MainActivity openTab(int tabId) {
        MainActivity main = openMain(1);
        click(main, tabId);
        return main;
    }

    // Opens Change password from the More tab and submits the member's password with a new one
    private static ChangePasswordActivity submitPasswordChange(String newPassword, String confirmation) {
        MainActivity main = openTab(R.id.more);
        click(main, R.id.change_password);
        ChangePasswordActivity screen = follow(ChangePasswordActivity.class);
        // The old password is the seeded member's current one, so any refusal points at the new
        // pair.
        type(screen, R.id.oldpassword, AppDriver.MEMBER_PASSWORD);
        type(screen, R.id.newpassword, newPassword);
        type(screen, R.id.newpasswordconfirm, confirmation);
        click(screen, R.id.submit);
        return screen;
    }

    /** A small real PNG, as a gallery app would hand it over. */
    private static byte[] png() throws Exception {
        // An all-black 64 by 48 image, which ImageIO encodes as real PNG bytes for the upload.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
