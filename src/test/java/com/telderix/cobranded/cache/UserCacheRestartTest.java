package com.telderix.cobranded.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telderix.cobranded.BygApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The user cache is kept in the file user.PRODUCTION and read back from it when the app starts again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserCacheRestartTest {

    /** The application object the cache is handed, keeping its files where the test's context does; the app's own start-up is not run. */
    static class CacheHost extends BygApplication {
        @Override
        public File getFilesDir() {
            return RuntimeEnvironment.getApplication().getFilesDir();
        }
    }

    private BygApplication app;

    @Before
    public void setUp() {
        // saves then happen at once instead of on the io thread
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        app = new CacheHost();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    private File cacheFile() {
        return new File(app.getFilesDir(), "user.PRODUCTION");
    }

    /** Lets a freshly started cache write what it read, and returns that. */
    private JsonObject whatARestartedCacheHolds() throws Exception {
        UserCache afterRestart = new UserCache(app);
        assertTrue(cacheFile().delete());
        afterRestart.save(app);
        String json = new String(Files.readAllBytes(cacheFile().toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void signUpNameAndGenderSurviveARestart() throws Exception {
        UserCache cache = new UserCache(app);
        cache.setName("Asha Rao");
        cache.setGender(0);

        JsonObject user = whatARestartedCacheHolds().getAsJsonObject("user");
        assertEquals("Asha Rao", user.get("name").getAsString());
        assertEquals(0, user.get("gender").getAsInt());
    }

    @Test
    public void aClearedUserStaysClearedAfterARestart() throws Exception {
        UserCache cache = new UserCache(app);
        cache.setName("Asha Rao");
        cache.clearUser();

        assertFalse(whatARestartedCacheHolds().has("user"));
    }
}
