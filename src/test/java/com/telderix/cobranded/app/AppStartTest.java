/*
 * Drives app start from SplashActivity under Robolectric and checks where each start path ends up.
 * Each test resets the backend through AppDriver, then may seed a saved member session, stop the
 * backend or queue a network broadcast, and then launches the splash screen. It then follows the
 * activities the app starts. The assertions read shared preferences, the next started activity, or
 * the visibility of views on the splash screen.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.prefs;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.OnBoardingActivity;
import com.telderix.cobranded.activities.SplashActivity;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.GymBackend;

/** J1: the app starting from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs before each test, so every test starts from the state freshBackend sets up rather than
     * from whatever an earlier test left behind.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
    }

    @Test
    public void freshInstallRegistersTheDeviceAndShowsOnboarding() {
        launch(SplashActivity.class);

        follow(OnBoardingActivity.class);
        // The empty default means a missing key fails this check just as an empty saved id does.
        assertFalse(prefs().getString("registration_id", "").isEmpty());
        // The default here is false, so the assertion passes only if the app itself stored true.
        assertTrue(prefs().getBoolean("virgin_launch", false));
    }

    @Test
    public void savedSessionWithCentreOpensTheMainScreen() throws Exception {
        AppDriver.memberSession();

        launch(SplashActivity.class);

        MainActivity main = follow(MainActivity.class);
        // The main screen must stay open after the start path reaches it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void theNetworkStateAnnouncedOnStartDoesNotOpenTheMainScreenTwice() throws Exception {
        AppDriver.memberSession();
        // The sticky intent is queued before launch, so any receiver the app registers for this
        // action gets it at once on registration, alongside the normal start path.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        launch(SplashActivity.class);

        follow(MainActivity.class);
        AppDriver.settle();
        // follow has already consumed the MainActivity intent and settle has run pending work, so
        // null here means the broadcast started no second screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSavedSessionGoesOnToTheMainScreenWhenItsPackagesFailToLoad() throws Exception {
        AppDriver.memberSession();
        // The session is saved before the backend stops, so only the later package load fails, and
        // the start must still reach MainActivity.
        GymBackend.stop();

        launch(SplashActivity.class);

        follow(MainActivity.class);
    }

    @Test
    public void aFailedRegistrationOffersTheNetworkSettings() throws Exception {
        // A fresh install with no backend reachable, so device registration fails.
        GymBackend.stop();

        SplashActivity splash = launch(SplashActivity.class);

        // The internet-check layout must appear, and the progress bar must be hidden once it does.
        waitUntil("the registration to fail", () -> splash.findViewById(R.id.internet_check_layout).isShown());
        assertFalse(splash.findViewById(R.id.app_progress_progressbar).isShown());
    }
}
