/*
 * Tests check-in by location and by QR code, the member's own QR code screen, booked sessions and
 * attendance history, each against a reset backend with a saved member session. Device state is
 * set through Robolectric shadows, such as permissions, the GPS provider and a last known or
 * simulated position. Screens are driven through AppDriver helpers that launch and follow
 * activities. Results are checked on screen (toasts, list rows, tags) and also against the backend
 * API called as the member, so a toast with nothing recorded still fails. Some setup skips the UI:
 * classes are booked through the API, and booking times are shifted by reflection on the backend's
 * store.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.idle;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.member;
import static com.telderix.cobranded.app.AppDriver.nextScreen;
import static com.telderix.cobranded.app.AppDriver.settle;
import static com.telderix.cobranded.app.AppDriver.openDashboard;
import static com.telderix.cobranded.app.AppDriver.text;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telderix.cobranded.activities.AttendanceActivity;
import com.telderix.cobranded.activities.CheckInEventListActivity;
import com.telderix.cobranded.activities.CheckInListingActivity;
import com.telderix.cobranded.activities.GeoCheckInActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.QrCodeGeneratorActivity;
import com.telderix.cobranded.activities.UserBookingActivity;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** J32-J34, J42-J44, J46: checking in at the gym, and the member's booked sessions and attendance. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /** The member's centre (ctr-pune-kp in the backend's seed) and another centre about 11 km away. */
    private static final double CENTRE_LAT = 18.5362, CENTRE_LNG = 73.8940;
    /**
     * Used only by the refusal test.
     */
    private static final double FAR_LAT = 18.5590, FAR_LNG = 73.7868;
    /**
     * QR payload for the member's centre; aForeignQrCodeIsRejected uses a different centre's code.
     */
    private static final String CENTRE_QR = "IRONPEAK-CTR-PUNE-KP";

    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
        // The session is saved after the reset and before any activity starts, because every test
        // here needs a logged-in member.
        AppDriver.memberSession();
    }

    @Test
    public void checkInByLocationAtTheCentre() throws Exception {
        standAt(CENTRE_LAT, CENTRE_LNG);
        MainActivity main = openDashboard();
        click(main, R.id.check_in_bt);
        // geoCheckInFrom picks the membership row and handles the optional class-list step.
        GeoCheckInActivity geo = geoCheckInFrom(follow(CheckInListingActivity.class));

        click(geo, R.id.geo_checkin_btn);

        // The screen finishing is the sign of success used here.
        waitUntil("the check-in", geo::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Checked in"));
        // Counted from the backend's attendance history, not from the screen.
        assertEquals(1, attendanceCount());
    }

    @Test
    public void checkInFarFromTheCentreIsRefused() throws Exception {
        standAt(FAR_LAT, FAR_LNG);
        GeoCheckInActivity geo = geoCheckInFrom(launch(CheckInListingActivity.class));

        click(geo, R.id.geo_checkin_btn);
        // Unlike the success path, the screen must stay open, and no attendance may be recorded.
        settle();

        assertFalse(geo.isFinishing());
        assertEquals(geo.getString(R.string.not_at_gym_location), ShadowToast.getTextOfLatestToast());
        assertEquals(0, attendanceCount());
    }

    @Test
    public void checkInWaitsForAPositionWhenNoneIsKnownYet() throws Exception {
        // No last known location is set, so the app has no position when the button is tapped.
        LocationManager manager = locationOn();
        GeoCheckInActivity geo = geoCheckInFrom(launch(CheckInListingActivity.class));

        click(geo, R.id.geo_checkin_btn);
        // The fix arrives only after the tap, so the test passes only if the app goes on to take a
        // later location update.
        shadowOf(manager).simulateLocation(at(CENTRE_LAT, CENTRE_LNG));

        waitUntil("the check-in", geo::isFinishing);
        assertEquals(1, attendanceCount());
    }

    @Test
    public void theCheckInScreenOpenedWithoutItsDataOffersNoScanner() {
        // Built without the intent geoCheckInFrom passes, then paused, stopped and resumed so the
        // resume path runs again; the error layout must show in place of the scanner.
        GeoCheckInActivity geo = Robolectric.buildActivity(GeoCheckInActivity.class).setup().pause().stop().resume().get();

        assertTrue(geo.findViewById(R.id.qr_code_error_ll).isShown());
        assertFalse(geo.findViewById(R.id.scanner_layout).isShown());
    }

    @Test
    public void checkInByScanningTheGymQrCode() throws Exception {
        // Camera permission is granted so the scanner can be set up; the decoded result is then
        // handed straight to handleResult instead of a camera frame.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GeoCheckInActivity geo = geoCheckInFrom(launch(CheckInListingActivity.class));

        // Only the text and the format matter here; raw bytes and result points are null.
        geo.handleResult(new Result(CENTRE_QR, null, null, BarcodeFormat.QR_CODE));

        waitUntil("the check-in", geo::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Checked in"));
        assertEquals(1, attendanceCount());
    }

    @Test
    public void aForeignQrCodeIsRejected() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GeoCheckInActivity geo = geoCheckInFrom(launch(CheckInListingActivity.class));

        geo.handleResult(new Result("IRONPEAK-CTR-MUM-BD", null, null, BarcodeFormat.QR_CODE));

        // Polls on the exact toast text, since the refusal comes back asynchronously.
        waitUntil("the refusal", () -> "This QR code is not valid here".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(geo.isFinishing());
        assertEquals(0, attendanceCount());
    }

    @Test
    public void showMyQrCode() {
        GeoCheckInActivity geo = geoCheckInFrom(launch(CheckInListingActivity.class));

        click(geo, R.id.right_most_iw);
        QrCodeGeneratorActivity qr = follow(QrCodeGeneratorActivity.class);

        ImageView image = qr.findViewById(R.id.qr_code_iw);
        // The image is filled in asynchronously, so the test waits for a BitmapDrawable before
        // reading its size.
        waitUntil("the QR code", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(500, bitmap.getWidth());
        assertEquals(500, bitmap.getHeight());
    }

    @Test
    public void upcomingBookedSessionsAreListed() throws Exception {
        // The class is booked through the API, so the list is tested without driving the booking
        // screens.
        String title = bookAClass();
        MainActivity main = openDashboard();

        click(main, R.id.view_all_booking_details_tv);
        UserBookingActivity bookings = follow(UserBookingActivity.class);

        waitForText(bookings, title);
    }

    @Test
    public void cancelABookedSession() throws Exception {
        String title = bookAClass();
        UserBookingActivity bookings = launch(UserBookingActivity.class);
        waitForText(bookings, title);

        RecyclerView list = bookings.findViewById(R.id.booking_list_rv);
        // bookAClass made the only booking, so the first row is that booking.
        list.getChildAt(0).findViewById(R.id.cancel_booking_tv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(bookings.getString(R.string.cancel_booking_dialogue_title),
                text(dialog, android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil("the cancellation", () -> "Booking cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        // Both the adapter and the backend's session list must be empty after the cancel.
        assertEquals(0, member("GET", "api/v1/booking/sessions", null).getAsJsonArray("sessions").size());
    }

    @Test
    public void pastSessionsAreListedWithTheCancelledOneTagged() throws Exception {
        String title = bookAClass();
        long now = System.currentTimeMillis();
        JsonObject cancelled = null;
        // Scans the same seven-day window for a second class the membership allows and that takes
        // bookings, skipping the one already booked; the first match is kept.
        for (JsonElement e : AppDriver.classes(now, now + 7 * 86_400_000L)) {
            JsonObject c = e.getAsJsonObject();
            if (cancelled == null && c.get("isAllowed").getAsBoolean() && c.get("allowBooking").getAsBoolean() && !title.equals(c.get("title").getAsString())) {
                cancelled = c;
            }
        }
        // If no class qualifies, cancelled is still null and this line throws a
        // NullPointerException.
        AppDriver.bookClass(cancelled.get("id").getAsString());
        // Booking and then deleting the booking leaves a cancelled booking in the backend.
        member("DELETE", "api/v1/booking/session/" + cancelled.get("id").getAsString(), null);
        // Eight days back pushes every class from the seven-day window into the past; for example,
        // a class 3 days ahead moves to 5 days ago.
        moveBookedClassesBackDays(8);
        UserBookingActivity bookings = launch(UserBookingActivity.class);

        ViewPager pager = bookings.findViewById(R.id.user_booking_view_pager);
        // The second page of the pager is the one expected to list past sessions; idle lets its
        // views lay out.
        pager.setCurrentItem(1);
        idle();

        waitForText(bookings, title);
        waitForText(bookings, cancelled.get("title").getAsString());
        assertFalse(taggedCancelled(bookings, title));
        assertTrue(taggedCancelled(bookings, cancelled.get("title").getAsString()));
    }

    @Test
    public void attendanceHistoryListsACheckIn() throws Exception {
        JsonObject checkIn = new JsonObject();
        checkIn.addProperty("checkinType", "geo");
        checkIn.addProperty("accessTo", "floor");
        // The first package's bookingPackageId from the sessions response names the membership the
        // check-in counts against.
        checkIn.addProperty("bookingPackageId", member("GET", "api/v1/booking/sessions", null).getAsJsonArray("packages")
                .get(0).getAsJsonObject().get("bookingPackageId").getAsString());
        // Records the check-in directly through the API, so the history screen has one entry
        // without going through the check-in UI.
        assertTrue(member("POST", "api/v1/booking/attendance/checkin", checkIn).get("status").getAsBoolean());
        MainActivity main = openDashboard();

        click(main, R.id.attendance_layout);
        AttendanceActivity attendance = follow(AttendanceActivity.class);

        waitForText(attendance, "Gym Floor Membership");
    }

    // ---------------------------------------------------------------- helpers

    /** Location on, permission granted, and the device's last known position. */
    private static void standAt(double lat, double lng) {
        // The fix is stored as the GPS provider's last known location.
        shadowOf(locationOn()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(lat, lng));
    }

    /** Location on and permission granted, with no position known yet. */
    private static LocationManager locationOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled here, and the same manager is returned so a caller can
        // simulate later fixes on it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return manager;
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Gives the fix the current time instead of the default of zero.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Taps the membership in the check-in list and goes on to the check-in screen, through today's class list when the app shows one. */
    private static GeoCheckInActivity geoCheckInFrom(CheckInListingActivity listing) {
        waitForText(listing, "Gym Floor Membership");
        RecyclerView rows = listing.findViewById(R.id.check_in_list_rv);
        rows.getChildAt(0).performClick();
        // The intent the row tap started decides which of the two paths follows.
        Intent next = nextScreen();
        if (CheckInEventListActivity.class.getName().equals(next.getComponent().getClassName())) {
            CheckInEventListActivity events = launch(CheckInEventListActivity.class, next);
            ((RecyclerView) events.findViewById(R.id.event_list_rv)).getChildAt(0).performClick();
            return follow(GeoCheckInActivity.class);
        }
        // Otherwise the tap must go straight to the check-in screen, launched with that same
        // intent so it keeps the extras.
        assertEquals(GeoCheckInActivity.class.getName(), next.getComponent().getClassName());
        return launch(GeoCheckInActivity.class, next);
    }

    private static int attendanceCount() throws Exception {
        return member("GET", "api/v1/booking/attendance/history", null).getAsJsonArray("attendance").size();
    }

    /** Books the first upcoming class the membership allows, through the backend; returns its title. */
    private static String bookAClass() throws Exception {
        long now = System.currentTimeMillis();
        // The window runs from now to one week ahead, 7 × 86,400,000 ms.
        JsonObject bookable = AppDriver.firstBookable(AppDriver.classes(now, now + 7 * 86_400_000L));
        AppDriver.bookClass(bookable.get("id").getAsString());
        return bookable.get("title").getAsString();
    }

    /** Moves the member's booked classes days back (past sessions, when they lay within the week), in the backend's store. */
    private static void moveBookedClassesBackDays(int days) throws Exception {
        for (Object booking : (List<?>) AppDriver.store("classBookings")) {
            for (String name : new String[]{"start", "end"}) {
                // Reads the private start and end fields by reflection; shifting both by the same
                // amount keeps each booking's length unchanged.
                Field time = booking.getClass().getDeclaredField(name);
                time.setAccessible(true);
                // days is promoted to long before the multiply, so 8 days gives 691,200,000 ms
                // with no int overflow.
                time.setLong(booking, time.getLong(booking) - days * 86_400_000L);
            }
        }
    }

    /** Whether the past session's row with the title shows the "Cancelled" tag. */
    private static boolean taggedCancelled(UserBookingActivity bookings, String title) {
        ArrayList<View> found = new ArrayList<>();
        bookings.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws if no view shows the title. The tag is looked up in the matched
        // view's direct parent, which is taken to be the row.
        return ((View) found.get(0).getParent()).findViewById(R.id.canceled_booking_tag_tv).isShown();
    }
}
