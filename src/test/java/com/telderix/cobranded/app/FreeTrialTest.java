package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.prefs;
import static com.telderix.cobranded.app.AppDriver.texts;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telderix.cobranded.activities.FreeTrialBookingActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.SelectPackageForFreeTrialActivity;
import com.telderix.cobranded.model.packages.Packages;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

import backend.GymBackend;

/** J29-J30: a new member without a package books a free trial and picks packages of interest. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialTest {

    private static final String NEW_PHONE = "+919811122233";

    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
    }

    // ---------------------------------------------------------------- J29

    @Test
    public void aNewMemberBooksAFreeTrialClassFromHome() throws Exception {
        leadSession();
        MainActivity main = launch(MainActivity.class);
        waitUntil("the free trial button", () -> main.findViewById(R.id.free_trial_iw) != null
                && main.findViewById(R.id.free_trial_iw).getVisibility() == View.VISIBLE);
        click(main, R.id.free_trial_iw);
        FreeTrialBookingActivity booking = follow(FreeTrialBookingActivity.class);

        // a day with the morning yoga class (every day but Sunday)
        LocalDate day = LocalDate.now().plusDays(1);
        if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        click(booking, R.id.date_picker_layout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(booking, R.id.select_class_radio_bt);

        waitUntil("the day's classes", () -> ShadowDialog.getLatestDialog() != picker);
        Dialog classes = ShadowDialog.getLatestDialog();
        RecyclerView list = classes.findViewById(R.id.event_list_rv);
        waitUntil("the class rows", () -> list.getChildCount() > 0);
        View yoga = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.event_name_tv)).getText().toString().startsWith("Morning Yoga")) {
                yoga = list.getChildAt(i);
            }
        }
        assertNotNull("Morning Yoga is offered", yoga);
        yoga.performClick();
        idle();
        assertTrue(((TextView) booking.findViewById(R.id.event_tv)).getText().toString().startsWith("Morning Yoga ( "));

        click(booking, R.id.proceed_bt);
        waitUntil("the booking", booking::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Free trial booked for "));

        JsonArray trials = backend("GET", "api/v1/booking/freetrial").getAsJsonArray("freetrials");
        assertEquals(1, trials.size());
        JsonObject trial = trials.get(0).getAsJsonObject();
        assertEquals("Morning Yoga", trial.getAsJsonObject("event").get("name").getAsString());
        assertEquals(day, LocalDate.ofInstant(java.time.Instant.ofEpochMilli(trial.get("dateTime").getAsLong()), ZoneId.systemDefault()));
    }

    @Test
    public void aGuestIsAskedToSignInBeforeAFreeTrial() throws Exception {
        guestSession();
        MainActivity main = launch(MainActivity.class);
        waitUntil("the free trial button", () -> main.findViewById(R.id.free_trial_iw) != null
                && main.findViewById(R.id.free_trial_iw).getVisibility() == View.VISIBLE);

        click(main, R.id.free_trial_iw);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Please sign in to go on.", message.getText().toString());
    }

    // ---------------------------------------------------------------- J30

    @Test
    public void packagesPickedForTheTrialShowAsChips() throws Exception {
        leadSession();
        FreeTrialBookingActivity booking = launch(FreeTrialBookingActivity.class);

        click(booking, R.id.see_packages_bt);
        Intent request = AppDriver.nextScreen();
        assertEquals(SelectPackageForFreeTrialActivity.class.getName(), request.getComponent().getClassName());
        SelectPackageForFreeTrialActivity select = launch(SelectPackageForFreeTrialActivity.class, request);
        waitForText(select, "Group Class Pack");
        RecyclerView list = select.findViewById(R.id.packages_list_rv);
        assertEquals(4, list.getAdapter().getItemCount());
        assertShown(select, "Start From:  ₹ 2500");

        View classesRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Group Class Pack".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.package_name_tv)).getText())) {
                classesRow = list.getChildAt(i);
            }
        }
        assertNotNull(classesRow);
        classesRow.performClick();
        click(select, R.id.select_bt);

        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        @SuppressWarnings("unchecked")
        ArrayList<Packages> picked = (ArrayList<Packages>) result.getSerializableExtra("package_data");
        assertEquals(1, picked.size());

        shadowOf(booking).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        RecyclerView chips = booking.findViewById(R.id.selected_packages_rv);
        waitUntil("the chosen package's chip", () -> chips.getChildCount() == 1);
        assertShown(booking, "Group Class Pack");
    }

    // ---------------------------------------------------------------- sessions and the backend

    private static void assertShown(Activity activity, String text) {
        assertTrue("\"" + text + "\" in " + texts(activity), texts(activity).contains(text));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new account that signed up with its phone number (OTP verified) and holds no package yet. */
    private static void leadSession() throws Exception {
        String registrationId = AppDriver.registerDevice();
        JsonObject phone = new JsonObject();
        phone.addProperty("phoneNumber", NEW_PHONE);
        phone.addProperty("platform", "android");
        AppDriver.post("api/v1/user/otp/gen", phone, registrationId);
        JsonObject verify = new JsonObject();
        verify.addProperty("phoneNumber", NEW_PHONE);
        verify.addProperty("otp", Integer.parseInt(GymBackend.lastOtp(NEW_PHONE)));
        AppDriver.post("api/v1/user/otp/verify", verify, registrationId);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("name", "Asha Lead");
        signUp.addProperty("emailId", "asha.lead@example.com");
        signUp.addProperty("phoneNumber", NEW_PHONE);
        signUp.addProperty("gender", 0);
        JsonObject response = AppDriver.post("api/v1/user/auth/phone/signup", signUp, registrationId);
        saveSession(response, false);
    }

    /** A guest session, as "continue as guest" leaves it, with the centre chosen. */
    private static void guestSession() throws Exception {
        String registrationId = AppDriver.registerDevice();
        saveSession(AppDriver.post("api/v1/user/auth/guest/login", new JsonObject(), registrationId), true);
    }

    private static void saveSession(JsonObject response, boolean guest) {
        prefs().edit()
                .putString("token", response.get("token").getAsString())
                .putString("refresh_token", response.get("refreshToken").getAsString())
                .putBoolean("logged_in", true)
                .putBoolean("authenticated", !guest)
                .putBoolean("guest_user", guest)
                .putBoolean("select_centre_check", true)
                .putString("centre_id", AppDriver.MEMBER_CENTRE)
                .putString("centre_locality", "Koregaon Park")
                .commit();
    }

    private static JsonObject backend(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(GymBackend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + prefs().getString("token", ""));
        connection.setRequestProperty("X-Center-Id", prefs().getString("centre_id", ""));
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }
}
