/*
 * Exercises the free-trial flow for an account that holds no package yet. It covers booking a
 * class or a facility slot on a chosen day, the sign-in prompt a guest gets instead, and picking
 * packages of interest that come back as chips. setUp only resets the backend; each test then
 * makes its own session, either a lead signed up by phone or a guest. Bookings are checked twice:
 * once through the screen's toast, and once by reading the member's free trials from the backend
 * and converting the stored epoch milliseconds back to local time.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.assertShown;
import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.idle;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.member;
import static com.telderix.cobranded.app.AppDriver.pickDate;
import static com.telderix.cobranded.app.AppDriver.tapRow;
import static com.telderix.cobranded.app.AppDriver.text;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.TimeZone;

import backend.GymBackend;

/** J29-J30: a new member without a package books a free trial and picks packages of interest. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialTest {

    /**
     * The phone number the lead signs up with; leadSession verifies it before the signup uses it.
     */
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
        // The free trial button is awaited until it exists and is visible; the Home tests assert
        // it is hidden for a member.
        waitUntil("the free trial button", () -> main.findViewById(R.id.free_trial_iw) != null
                && main.findViewById(R.id.free_trial_iw).getVisibility() == View.VISIBLE);
        click(main, R.id.free_trial_iw);
        FreeTrialBookingActivity booking = follow(FreeTrialBookingActivity.class);

        // a day with the morning yoga class (every day but Sunday)
        LocalDate day = LocalDate.now().plusDays(1);
        // Tomorrow is used unless it is a Sunday, in which case the day after is taken, so the day
        // has the morning yoga class.
        if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.plusDays(1);
        }
        click(booking, R.id.date_picker_layout);
        DatePickerDialog picker = pickDate(day);
        click(booking, R.id.select_class_radio_bt);

        // Choosing the class option opens a second dialog, which is taken only once the latest
        // dialog is no longer the date picker.
        waitUntil("the day's classes", () -> ShadowDialog.getLatestDialog() != picker);
        Dialog classes = ShadowDialog.getLatestDialog();
        RecyclerView list = classes.findViewById(R.id.event_list_rv);
        waitUntil("the class rows", () -> list.getChildCount() > 0);
        View yoga = null;
        // The loop has no break, so if several rows start with Morning Yoga the last one is used.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.event_name_tv).startsWith("Morning Yoga")) {
                yoga = list.getChildAt(i);
            }
        }
        assertNotNull("Morning Yoga is offered", yoga);
        yoga.performClick();
        idle();
        // The chosen class is echoed in the form, starting with its name followed by " ( ".
        assertTrue(text(booking, R.id.event_tv).startsWith("Morning Yoga ( "));

        click(booking, R.id.proceed_bt);
        waitUntil("the booking", booking::isFinishing);
        // The toast only shows that a booking was made; the backend check below shows which class
        // and day were stored.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Free trial booked for "));

        JsonArray trials = member("GET", "api/v1/booking/freetrial", null).getAsJsonArray("freetrials");
        assertEquals(1, trials.size());
        JsonObject trial = trials.get(0).getAsJsonObject();
        assertEquals("Morning Yoga", trial.getAsJsonObject("event").get("name").getAsString());
        // The stored instant is converted in the system zone, so it must fall on the picked local
        // day.
        assertEquals(day, LocalDate.ofInstant(java.time.Instant.ofEpochMilli(trial.get("dateTime").getAsLong()), ZoneId.systemDefault()));
    }

    @Test
    public void aFacilitySlotIsBookedAtThePickedTimeWithTheClockInTheAfternoon() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Picks a UTC offset that makes the local hour 15: at 02:00 UTC the offset is 13. At UTC
        // hour 0 the raw offset 15 is above 14, so 24 is taken off, giving -9 and 15:00 on the
        // previous local day. The offsets therefore range from -9 to 14.
        int offset = 15 - ZonedDateTime.now(ZoneOffset.UTC).getHour();   // a zone where it is past 3 PM
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
        // The default zone is global to the JVM, so it is restored in finally even when an
        // assertion fails.
        try {
            leadSession();
            FreeTrialBookingActivity booking = launch(FreeTrialBookingActivity.class);
            LocalDate day = LocalDate.now().plusDays(1);
            click(booking, R.id.date_picker_layout);
            pickDate(day);
            click(booking, R.id.select_facility_radio_bt);
            // A facility slot needs a time as well as a date; the time picker is the dialog this
            // click opens.
            click(booking, R.id.time_picker_layout);
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(10, 30);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // The picked time is shown in 12-hour form with AM.
            assertEquals("10:30 AM", text(booking, R.id.time_tv));

            click(booking, R.id.proceed_bt);
            waitUntil("the booking", booking::isFinishing);
            JsonObject trial = member("GET", "api/v1/booking/freetrial", null).getAsJsonArray("freetrials").get(0).getAsJsonObject();
            // The stored instant, read back in the test's zone and cut to whole minutes, must
            // equal 10:30 on the picked day even though the local clock is past 3 PM.
            assertEquals(day.atTime(10, 30), LocalDateTime.ofInstant(Instant.ofEpochMilli(trial.get("dateTime").getAsLong()), ZoneId.systemDefault()).truncatedTo(ChronoUnit.MINUTES));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aGuestIsAskedToSignInBeforeAFreeTrial() throws Exception {
        AppDriver.guestSession();
        MainActivity main = launch(MainActivity.class);
        waitUntil("the free trial button", () -> main.findViewById(R.id.free_trial_iw) != null
                && main.findViewById(R.id.free_trial_iw).getVisibility() == View.VISIBLE);

        click(main, R.id.free_trial_iw);

        // A guest gets a dialog asking them to sign in, not the booking screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Please sign in to go on.", text(dialog, android.R.id.message));
    }

    // ---------------------------------------------------------------- J30

    @Test
    public void packagesPickedForTheTrialShowAsChips() throws Exception {
        leadSession();
        FreeTrialBookingActivity booking = launch(FreeTrialBookingActivity.class);

        click(booking, R.id.see_packages_bt);
        // Robolectric records started intents without opening them. The selection screen is
        // therefore launched by hand from the recorded request, and its result is later fed back
        // to the booking screen.
        Intent request = AppDriver.nextScreen();
        assertEquals(SelectPackageForFreeTrialActivity.class.getName(), request.getComponent().getClassName());
        SelectPackageForFreeTrialActivity select = launch(SelectPackageForFreeTrialActivity.class, request);
        waitForText(select, "Group Class Pack");
        RecyclerView list = select.findViewById(R.id.packages_list_rv);
        // Four packages are offered, and the price label keeps two spaces after the colon.
        assertEquals(4, list.getAdapter().getItemCount());
        assertShown(select, "Start From:  ₹ 2500");

        tapRow(select, R.id.packages_list_rv, "Group Class Pack");
        click(select, R.id.select_bt);

        // Selecting finishes the screen with RESULT_OK and hands back the picked packages as a
        // serializable ArrayList under package_data; one tapped row gives exactly one package.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        @SuppressWarnings("unchecked")
        ArrayList<Packages> picked = (ArrayList<Packages>) result.getSerializableExtra("package_data");
        assertEquals(1, picked.size());

        // The result is delivered against the same request intent, and the chips list is then
        // awaited until it holds the one picked package.
        shadowOf(booking).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        RecyclerView chips = booking.findViewById(R.id.selected_packages_rv);
        waitUntil("the chosen package's chip", () -> chips.getChildCount() == 1);
        assertShown(booking, "Group Class Pack");
    }

    @Test
    public void selectingBeforeAnyPackageHasLoadedKeepsTheListOpen() throws Exception {
        leadSession();
        // The backend is stopped only after the session is made, because signing up needs it; from
        // here on the package list cannot load.
        GymBackend.stop();
        SelectPackageForFreeTrialActivity select = launch(SelectPackageForFreeTrialActivity.class);

        click(select, R.id.select_bt);

        // With nothing loaded, pressing select must not finish the screen.
        assertFalse(select.isFinishing());
    }

    // ---------------------------------------------------------------- sessions and the backend

    /** A new account that signed up with its phone number (OTP verified) and holds no package yet. */
    private static void leadSession() throws Exception {
        // The registration id ties the phone verification and the signup request to one device.
        // Signup comes after verification, so the number is already verified when the account is
        // made.
        String registrationId = AppDriver.registerDevice();
        AppDriver.verifyPhone(NEW_PHONE, registrationId);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("name", "Asha Lead");
        signUp.addProperty("emailId", "asha.lead@example.com");
        signUp.addProperty("phoneNumber", NEW_PHONE);
        signUp.addProperty("gender", 0);
        JsonObject response = AppDriver.post("api/v1/user/auth/phone/signup", signUp, registrationId);
        // The signup response is stored as the app's session, so screens launched afterwards act
        // as this lead.
        AppDriver.saveSession(response, false);
    }
}
