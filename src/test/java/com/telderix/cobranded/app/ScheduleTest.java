/*
 * Robolectric tests of MainActivity's Schedule tab for a member and for a guest, and of
 * SplashActivity waiting for a network connection. Each test starts from a fresh backend and opens
 * the session it needs itself. dayOfWeek turns a position in the schedule's day strip, counted
 * from today, into a Calendar weekday. This lets the tests find a day the seed gives a workout or
 * a diet, whatever weekday they run on.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.clickDay;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.idle;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.openMain;
import static com.telderix.cobranded.app.AppDriver.prefs;
import static com.telderix.cobranded.app.AppDriver.texts;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.activities.SplashActivity;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** J47, J48: the Schedule tab; J56: a guest moved to sign-up; J57: the splash screen waiting for the network. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /** The seed's timed workouts by weekday (Calendar style): plan name, exercise and its duration. */
    private static final Map<Integer, List<String>> TIMED_WORKOUTS = Map.of(
            Calendar.WEDNESDAY, List.of("Cardio", "Treadmill intervals", "25 min"),
            Calendar.FRIDAY, List.of("Core", "Plank", "5 min"));

    @Before
    public void setUp() throws Exception {
        // No session is opened here; each test chooses member or guest first.
        AppDriver.freshBackend();
    }

    @Test
    public void memberSeesTheWorkoutOfTheChosenDay() throws Exception {
        AppDriver.memberSession();
        MainActivity main = openMain(1);

        click(main, R.id.schedule);
        waitUntil("today's workout", () -> main.findViewById(R.id.workout_card_view).isShown());
        int position = 0;   // the strip starts today; a timed workout comes within five days
        // Steps forward until a seeded workout day. For example, if today is Thursday, position 1
        // is Friday and the loop stops there. Wednesday and Friday are never more than five days
        // apart, so the loop ends.
        while (!TIMED_WORKOUTS.containsKey(dayOfWeek(position))) {
            position++;
        }
        clickDay(main, position);

        List<String> workout = TIMED_WORKOUTS.get(dayOfWeek(position));
        waitForText(main, workout.get(1));
        // The plan name, the exercise and its duration must all be on screen together.
        assertTrue(texts(main).containsAll(workout));
        assertTrue(texts(main).contains("EXERCISE 1"));
    }

    @Test
    public void memberSeesTheDietOfTheChosenDay() throws Exception {
        AppDriver.memberSession();
        MainActivity main = openMain(1);

        click(main, R.id.schedule);
        // The tab layout's first child holds the tabs, and child 1 is the second tab, which the
        // meal checks below show to be the diet.
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.schedule_tab_layout)).getChildAt(0);
        tabStrip.getChildAt(1).performClick();
        idle();
        // Picks the first Monday-to-Friday after today, so a weekend day is never chosen.
        clickDay(main, firstWeekdayFromTomorrow());

        waitForText(main, "Oats, milk, banana");
        assertTrue(texts(main).contains("Breakfast"));
        assertTrue(texts(main).contains("Rice, dal, salad"));
        assertTrue(texts(main).contains("COMPULSORY"));
    }

    @Test
    public void guestOnTheScheduleTabIsSentToSignUp() throws Exception {
        AppDriver.guestSession();
        MainActivity main = openMain(0);

        click(main, R.id.schedule);
        // A guest sees the access error in place of a schedule.
        assertTrue(main.findViewById(R.id.account_access_error_rl).isShown());
        click(main, R.id.sign_up_bt);

        Intent next = AppDriver.nextScreen();
        assertEquals(SignInUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("sign_up_mode", 0));
        assertFalse(prefs().contains("token"));
        assertFalse(prefs().getBoolean("logged_in", false));
        // The guest keeps a device registration id but has no token and no logged-in flag.
        assertFalse(prefs().getString("registration_id", "").isEmpty());
    }

    @Test
    public void splashWaitsForTheNetworkAndThenGoesOn() throws Exception {
        AppDriver.memberSession();
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means the device is offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = launch(SplashActivity.class);
        assertTrue(splash.findViewById(R.id.internet_check_layout).isShown());
        // While offline the splash shows its connection notice and starts no next screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changing the network info alone notifies nothing; the connectivity broadcast is what
        // lets the splash see the device is back online.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        follow(MainActivity.class);
    }

    /** The day strip starts today; the first Monday-to-Friday after today lies within three days. */
    private static int firstWeekdayFromTomorrow() {
        // Starts at 1 so today is excluded. From a Friday: Saturday (1), Sunday (2), Monday (3),
        // which returns 3, the three-day bound.
        int position = 1;
        while (dayOfWeek(position) == Calendar.SATURDAY || dayOfWeek(position) == Calendar.SUNDAY) {
            position++;
        }
        return position;
    }

    private static int dayOfWeek(int position) {
        // Uses the current time in the default zone. Adding days rolls over month and year ends.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, position);
        return day.get(Calendar.DAY_OF_WEEK);
    }
}
