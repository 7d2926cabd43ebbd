/*
 * Drives the Home tab's feed and the class and trainer screens it links to, for the seeded
 * signed-in member. Expected classes are computed from the backend's own timetable for the coming
 * days, since which classes come next depends on the current day and time. Booking tests check
 * both the app's toast and the backend's list of booked sessions. Helpers edit the backend store
 * directly to set up cases such as a full class. One test drives the activity lifecycle by hand to
 * show that the banner timer ends with the screen.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.bookClass;
import static com.telderix.cobranded.app.AppDriver.classes;
import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.clickDay;
import static com.telderix.cobranded.app.AppDriver.firstBookable;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.idle;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.member;
import static com.telderix.cobranded.app.AppDriver.millis;
import static com.telderix.cobranded.app.AppDriver.rowTexts;
import static com.telderix.cobranded.app.AppDriver.text;
import static com.telderix.cobranded.app.AppDriver.texts;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telderix.cobranded.activities.DateActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.TrainersActivity;
import com.telderix.cobranded.fragment.HomeFragment;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/** J12-J17: the Home tab's feed, banners, class booking, classes by day and trainers. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
        AppDriver.memberSession();
    }

    // ---------------------------------------------------------------- J12

    @Test
    public void homeShowsTheBackendsBannersClassesAndTrainers() {
        MainActivity main = launch(MainActivity.class);

        // the centre's trainers, the busiest first
        waitForText(main, "Anika Rao");
        // Waiting for the third name makes sure all three slots are filled; Home fills them in a
        // different order from the See All list checked below.
        assertEquals("Meera Iyer", text(main, R.id.trainer_name_1));
        assertEquals("Vikram Shah", text(main, R.id.trainer_name_2));
        assertEquals("Anika Rao", text(main, R.id.trainer_name_3));
        // With three trainers, the fourth slot stays hidden.
        assertFalse(main.findViewById(R.id.forth_trainer_layout).isShown());

        // the enabled banners for the centre's locality
        ViewPager banners = main.findViewById(R.id.banner_view_pager);
        waitUntil("the banners", () -> banners.getAdapter() != null);
        assertEquals(2, banners.getAdapter().getCount());

        // the next three classes of the centre
        RecyclerView classes = main.findViewById(R.id.upcoming_recyclerview);
        waitUntil("the upcoming classes", () -> classes.getChildCount() == 3);
        // The expected titles come from nextClassTitles, which gives the first three classes the
        // backend serves from today on.
        assertEquals(nextClassTitles(3), rowTexts(classes, R.id.name));

        // a member is offered no free trial
        assertFalse(main.findViewById(R.id.free_trial_iw).isShown());
    }

    @Test
    public void theBannerRotationStopsWithTheScreen() {
        // The controller is kept so that the test can drive pause, stop and destroy itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager banners = controller.get().findViewById(R.id.banner_view_pager);
        waitUntil("the banners", () -> banners.getAdapter() != null);
        HomeFragment home = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments())
            if (fragment instanceof HomeFragment) home = (HomeFragment) fragment;
        // The banner timer is a private field, read by reflection from the HomeFragment found
        // among the activity's fragments.
        Timer rotation = ReflectionHelpers.getField(home, "bannerTimer");

        controller.pause().stop().destroy();

        // java.util.Timer throws IllegalStateException on schedule once it has been cancelled, so
        // this shows that destroying the screen cancelled the rotation.
        assertThrows(IllegalStateException.class, () -> rotation.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    // ---------------------------------------------------------------- J13

    @Test
    public void tappingABannerOpensItsLink() {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ironpeak.example/offers/monsoon"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "example.browser";
        browser.activityInfo.name = "example.browser.Browser";
        // The package manager is told that a browser handles the offer link's VIEW intent, so the
        // link has an activity to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browse, browser);
        MainActivity main = launch(MainActivity.class);
        ViewPager banners = main.findViewById(R.id.banner_view_pager);
        waitUntil("the banners", () -> banners.getChildCount() > 0);

        // the first banner by priority is the monsoon offer
        banners.getChildAt(0).findViewById(R.id.offer_banner_iw).performClick();

        // The recorded next intent must be a VIEW of the tapped banner's link.
        Intent opened = AppDriver.nextScreen();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ironpeak.example/offers/monsoon", opened.getDataString());
    }

    // ---------------------------------------------------------------- J14

    @Test
    public void bookingAnUpcomingClassFromHomeReachesTheBackend() throws Exception {
        // firstBookable picks one of the next three classes and reports its row, title and id.
        JsonObject bookable = firstBookable(nextClasses(3));
        MainActivity main = launch(MainActivity.class);
        RecyclerView classes = main.findViewById(R.id.upcoming_recyclerview);
        waitUntil("the upcoming classes", () -> classes.getChildCount() == 3);

        // row is the class's position in the upcoming list, so the book button pressed belongs to
        // that class.
        classes.getChildAt(bookable.get("row").getAsInt()).findViewById(R.id.book_bt).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("the booking is confirmed first", confirm);
        assertEquals(bookable.get("title").getAsString(), text(confirm, R.id.booking_name_tv));
        confirm.findViewById(R.id.confirm_booking_bt).performClick();

        // The answer toast is awaited, since it only comes after the booking reaches the backend.
        waitUntil("the booking's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Booked " + bookable.get("title").getAsString() + " on "));
        // Exactly one session is booked, and its event id is the chosen class's id.
        assertEquals(bookable.get("id").getAsString(), bookedClassIds().get(0));
        assertEquals(1, bookedClassIds().size());
    }

    @Test
    public void homeRefusesAClassWithNoSeatsLeft() throws Exception {
        JsonObject bookable = firstBookable(nextClasses(3));
        // Zero seats are set in the backend before launch, so the class is already full when the
        // app loads it.
        setClassCapacity(bookable.get("id").getAsString(), 0);
        MainActivity main = launch(MainActivity.class);
        RecyclerView classes = main.findViewById(R.id.upcoming_recyclerview);
        waitUntil("the upcoming classes", () -> classes.getChildCount() == 3);

        classes.getChildAt(bookable.get("row").getAsInt()).findViewById(R.id.book_bt).performClick();
        idle();

        assertEquals("Booking is not allowed for this class.", ShadowToast.getTextOfLatestToast());
        // A full class is refused at once, with no confirmation dialog shown and no session
        // booked.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(bookedClassIds().isEmpty());
    }

    // ---------------------------------------------------------------- J15

    @Test
    public void classesAreBrowsedDayByDay() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.seeall_upcoming);
        DateActivity dates = follow(DateActivity.class);

        // Sunday is skipped because it has no morning yoga class. position counts days from today
        // and must equal the day pager's index, which dayList asserts.
        int position = firstDayFromTomorrowThatIsNot(DayOfWeek.SUNDAY);
        clickDay(dates, position);

        RecyclerView list = dayList(dates, position);
        waitUntil("the day's classes", () -> list.getChildCount() > 0);
        DayOfWeek day = LocalDate.now().plusDays(position).getDayOfWeek();
        // The evening class depends on the weekday: HIIT on Monday, Wednesday and Friday, Zumba on
        // the other days checked here.
        String evening = day == DayOfWeek.MONDAY || day == DayOfWeek.WEDNESDAY || day == DayOfWeek.FRIDAY ? "HIIT Blast" : "Zumba Party";
        assertEquals(2, list.getChildCount());
        assertEquals("Morning Yoga", text(list.getChildAt(0), R.id.class_name_tv));
        assertEquals(evening, text(list.getChildAt(1), R.id.class_name_tv));
    }

    @Test
    public void aClassAlreadyBookedIsRefusedOnTheDayScreen() throws Exception {
        int position = firstDayFromTomorrowThatIsNot(DayOfWeek.SUNDAY);
        // The class id is the template id plus the ISO date with its dashes removed, so yyyy-MM-dd
        // becomes yyyyMMdd.
        String yoga = "cls-yoga-am-" + LocalDate.now().plusDays(position).toString().replace("-", "");
        // Booking through the backend first makes the app's attempt a duplicate, so the session
        // count must stay at one.
        bookClass(yoga);
        DateActivity dates = launch(DateActivity.class);

        clickDay(dates, position);
        RecyclerView list = dayList(dates, position);
        waitUntil("the day's classes", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.book_bt).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_booking_bt).performClick();

        waitUntil("the booking's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You have already booked this class", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bookedClassIds().size());
    }

    // ---------------------------------------------------------------- J16

    @Test
    public void tappingAHomeTrainerShowsTheTrainersProfile() {
        MainActivity main = launch(MainActivity.class);
        waitForText(main, "Anika Rao");

        // The third slot holds the trainer awaited above, so that trainer's profile opens.
        click(main, R.id.third_trainer_layout);
        TrainersActivity trainers = follow(TrainersActivity.class);

        waitForText(trainers, "Strength coach focused on form and steady progress.");
        List<String> shown = texts(trainers);
        assertTrue(shown.contains("Anika Rao"));
        // The profile shows gender and start year joined by a bar, a price with the rupee sign,
        // the session count and an award line.
        assertTrue(shown.contains("Female | Training Since 2012"));
        assertTrue(shown.contains("\u20b9 800"));
        assertTrue(shown.contains("12 Session(s)"));
        assertTrue(shown.contains("Coach of the Year - 2018"));
    }

    // ---------------------------------------------------------------- J17

    @Test
    public void seeAllTrainersListsTheCentresTrainersAndOpensOne() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.seeall_trainers);
        TrainersActivity trainers = follow(TrainersActivity.class);

        RecyclerView list = trainers.findViewById(R.id.trainersList);
        waitUntil("the trainers", () -> list.getChildCount() == 3);
        // See All lists the three trainers in the order shown here; tapping the second must show
        // that trainer's bio.
        assertEquals(List.of("Anika Rao", "Vikram Shah", "Meera Iyer"), rowTexts(list, R.id.trainerName));

        list.getChildAt(1).performClick();
        waitForText(trainers, "Yoga and breath-work teacher.");
    }

    // ---------------------------------------------------------------- helpers

    /** The next classes of the member's centre from now, as the backend serves them to Home. */
    private static List<JsonObject> nextClasses(int count) throws Exception {
        // The window starts at millis(today) and spans eight days less one hour: 8 × 86,400,000 −
        // 3,600,000 ms.
        long today = millis(LocalDate.now());
        List<JsonObject> next = new ArrayList<>();
        for (JsonElement e : classes(today, today + 8 * 86_400_000L - 3_600_000L)) {
            // Only the first count classes are kept, in the order served; the loop still walks the
            // rest but adds nothing more. With count 3, elements 0, 1 and 2 are kept.
            if (next.size() < count) {
                next.add(e.getAsJsonObject());
            }
        }
        return next;
    }

    private static List<String> nextClassTitles(int count) {
        // Checked exceptions from the backend call are rethrown as AssertionError, so test methods
        // without a throws clause can call this.
        try {
            List<String> titles = new ArrayList<>();
            for (JsonObject c : nextClasses(count)) {
                titles.add(c.get("title").getAsString());
            }
            return titles;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The ids of the classes the member has booked, from the backend. */
    private static List<String> bookedClassIds() throws Exception {
        List<String> ids = new ArrayList<>();
        // Each booked session names its class by eventId.
        for (JsonElement e : member("GET", "api/v1/booking/sessions", null).getAsJsonArray("sessions")) {
            ids.add(e.getAsJsonObject().get("eventId").getAsString());
        }
        return ids;
    }

    /** Sets the seats of a class in the backend's timetable. */
    @SuppressWarnings("unchecked")
    private static void setClassCapacity(String classId, int capacity) throws Exception {
        // Dated class ids end in a dash and the date. Cutting at the last dash gives the key of
        // the classes store, so cls-yoga-am-yyyyMMdd becomes cls-yoga-am, and the capacity is set
        // on that template record.
        String template = classId.substring(0, classId.lastIndexOf('-'));
        ((Map<String, JsonObject>) AppDriver.store("classes")).get(template).addProperty("capacity", capacity);
    }

    /**
     * Returns the number of days from today to the first day, counting from tomorrow, that is not
     * the skipped weekday. If tomorrow is Sunday and Sunday is skipped, position goes from 1 to 2.
     */
    private static int firstDayFromTomorrowThatIsNot(DayOfWeek skipped) {
        int position = 1;
        while (LocalDate.now().plusDays(position).getDayOfWeek() == skipped) {
            position++;
        }
        return position;
    }

    /** The class list of the day page at a position of the day screen. */
    private static RecyclerView dayList(DateActivity dates, int position) {
        ViewPager pager = dates.findViewById(R.id.upcoming_classes_view_pager);
        // clickDay must already have moved the pager to this page before its list is read.
        assertEquals(position, pager.getCurrentItem());
        // The page's view is taken from the fragment that the state adapter returns for this
        // position; a page without a view fails the assertion below.
        View page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
        assertNotNull("the day's page", page);
        return page.findViewById(R.id.upcoming_classes_rv);
    }
}
