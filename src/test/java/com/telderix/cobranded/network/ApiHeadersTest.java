package com.telderix.cobranded.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telderix.cobranded.app.AppDriver;
import com.telderix.cobranded.model.trainers.Trainer;
import com.telderix.cobranded.model.trainers.TrainerData;
import com.telderix.cobranded.model.useraccount.UserAccountResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The session token and the chosen centre that the API client adds to every request. */
@RunWith(RobolectricTestRunner.class)
public class ApiHeadersTest {

    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();
    private ApiRequestManager api;

    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
        AppDriver.memberSession();
        api = new ApiRequestManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedTokenSignsTheRequestsIn() {
        api.getUserAccount(result::set, error::set);
        AppDriver.waitUntil("the account", () -> result.get() != null || error.get() != null);
        assertTrue(((UserAccountResponse) result.get()).mStatus);
        assertEquals("Demo Member", ((UserAccountResponse) result.get()).mUserAccountProfileData.mName);
    }

    @Test
    public void savedCentreChoosesWhoseTrainersAreListed() {
        AppDriver.prefs().edit().putString("centre_id", "ctr-pune-bn").commit();

        api.getTrainers(result::set, error::set);
        AppDriver.waitUntil("the trainers", () -> result.get() != null || error.get() != null);

        List<String> names = new ArrayList<>();
        for (Trainer trainer : ((TrainerData) result.get()).mTrainers) {
            names.add(trainer.mName);
        }
        assertEquals(List.of("Anika Rao", "Rohan Kulkarni"), names);
    }
}
