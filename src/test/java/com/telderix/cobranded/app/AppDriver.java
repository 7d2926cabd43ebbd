package com.telderix.cobranded.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telderix.cobranded.network.BygApiImplementation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.GymBackend;

/** Drives the app under Robolectric against the backend stand-in, as a device and a user would. */
public final class AppDriver {

    /** The member that the backend's seed holds. */
    public static final String MEMBER_PHONE = "+919800000001";
    public static final String MEMBER_PASSWORD = "demo1234";
    public static final String MEMBER_CENTRE = "ctr-pune-kp";

    private AppDriver() {
    }

    /** A fresh backend from its seed, and the app's API client pointed at it. */
    public static void freshBackend() throws Exception {
        GymBackend.stop();
        System.setProperty("api.base.url", GymBackend.start(0));
        Field instance = BygApiImplementation.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Registers this device with the backend, as the splash screen does, and returns its id. */
    public static String registerDevice() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("platform", "android");
        body.addProperty("appId", "YOUR_APP_ID");
        String id = post("api/v1/user/appregistration/register", body, null).get("registrationId").getAsString();
        prefs().edit().putBoolean("virgin_launch", true).putString("registration_id", id).commit();
        return id;
    }

    /** A saved session of the seeded member with a chosen centre, as the app keeps it after signing in. */
    public static void memberSession() throws Exception {
        String registrationId = registerDevice();
        JsonObject body = new JsonObject();
        body.addProperty("phoneNumber", MEMBER_PHONE);
        body.addProperty("password", MEMBER_PASSWORD);
        JsonObject response = post("api/v1/user/auth/phone/login", body, registrationId);
        prefs().edit()
                .putString("token", response.get("token").getAsString())
                .putString("refresh_token", response.get("refreshToken").getAsString())
                .putBoolean("logged_in", true)
                .putBoolean("authenticated", true)
                .putBoolean("guest_user", false)
                .putBoolean("select_centre_check", true)
                .putString("centre_id", MEMBER_CENTRE)
                .putString("centre_locality", "Koregaon Park")
                .commit();
    }

    static JsonObject post(String path, JsonObject body, String registrationId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(GymBackend.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (registrationId != null) {
            connection.setRequestProperty("X-Registration-Id", registrationId);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Runs the main looper, with its clock, until the condition holds or 10 s pass. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the app to start its next screen and returns the intent that starts it. */
    public static Intent nextScreen() {
        final Intent[] next = new Intent[1];
        waitUntil("the next screen", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next screen, checks that it is the expected one, and opens it. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextScreen();
        assertNotNull(intent.getComponent());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("Expected " + expected.getSimpleName() + " but the app opened " + intent.getComponent().getClassName());
        }
        return launch(expected, intent);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts a user sees on the activity's screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void waitForText(Activity activity, String text) {
        waitUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> String.join("\n", texts(activity)).contains(text));
    }
}
