package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.prefs;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.OnBoardingActivity;
import com.telderix.cobranded.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the app starting from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
    }

    @Test
    public void freshInstallRegistersTheDeviceAndShowsOnboarding() {
        launch(SplashActivity.class);

        follow(OnBoardingActivity.class);
        assertFalse(prefs().getString("registration_id", "").isEmpty());
        assertTrue(prefs().getBoolean("virgin_launch", false));
    }

    @Test
    public void savedSessionWithCentreOpensTheMainScreen() throws Exception {
        AppDriver.memberSession();

        launch(SplashActivity.class);

        MainActivity main = follow(MainActivity.class);
        assertFalse(main.isFinishing());
    }
}
