package com.telderix.cobranded.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.SignInUpActivity;
import com.telderix.cobranded.network.BygApiImplementation;
import com.telderix.cobranded.ragefitnessgym.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
        registerDevice();
        saveSession(signIn(MEMBER_PASSWORD), false);
    }

    /** A guest's saved session, as the app keeps it after "continue as guest" and choosing the member's centre. */
    public static void guestSession() throws Exception {
        saveSession(post("api/v1/user/auth/guest/login", new JsonObject(), registerDevice()), true);
    }

    /** Saves a sign-in's answer with the member's centre chosen, as the app does. */
    static void saveSession(JsonObject response, boolean guest) {
        prefs().edit()
                .putString("token", response.get("token").getAsString())
                .putString("refresh_token", response.get("refreshToken").getAsString())
                .putBoolean("logged_in", true)
                .putBoolean("authenticated", !guest)
                .putBoolean("guest_user", guest)
                .putBoolean("select_centre_check", true)
                .putString("centre_id", MEMBER_CENTRE)
                .putString("centre_locality", "Koregaon Park")
                .commit();
    }

    /** The seeded member's sign-in with a password, from this device. */
    static JsonObject signIn(String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("phoneNumber", MEMBER_PHONE);
        body.addProperty("password", password);
        return post("api/v1/user/auth/phone/login", body, prefs().getString("registration_id", null));
    }

    /** Verifies a phone number with the OTP the backend sends it, as the OTP screen does. */
    static void verifyPhone(String phone, String registrationId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("phoneNumber", phone);
        body.addProperty("platform", "android");
        post("api/v1/user/otp/gen", body, registrationId);
        body.addProperty("otp", GymBackend.lastOtp(phone));
        assertTrue(post("api/v1/user/otp/verify", body, registrationId).get("status").getAsBoolean());
    }

    /** The last OTP the backend sent to the phone, once it has sent one. */
    static String otpFor(String phone) {
        waitUntil("an OTP for " + phone, () -> GymBackend.lastOtp(phone) != null);
        return GymBackend.lastOtp(phone);
    }

    static JsonObject post(String path, JsonObject body, String registrationId) throws Exception {
        return json(open("POST", path, body, "X-Registration-Id", registrationId));
    }

    /** A call to the backend as the signed-in member, with its token and centre; body may be null. */
    static JsonObject member(String method, String path, JsonObject body) throws Exception {
        return json(open(method, path, body, "Authorization", "Bearer " + prefs().getString("token", ""),
                "X-Center-Id", prefs().getString("centre_id", "")));
    }

    /** A GET with the token alone: the backend's answer, or (status) its response code. */
    static JsonObject get(String path, String token) throws Exception {
        return json(open("GET", path, null, "Authorization", "Bearer " + token));
    }

    static int status(String path, String token) throws Exception {
        return open("GET", path, null, "Authorization", "Bearer " + token).getResponseCode();
    }

    /** The signed-in member's account as the backend keeps it. */
    static JsonObject account() throws Exception {
        return get("api/v1/app/user", prefs().getString("token", ""));
    }

    /** A request to the backend with the headers (name, value, ...; a null value is left out) and a JSON body unless null. */
    private static HttpURLConnection open(String method, String path, JsonObject body, String... headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(GymBackend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        for (int i = 0; i < headers.length; i += 2) {
            if (headers[i + 1] != null) {
                connection.setRequestProperty(headers[i], headers[i + 1]);
            }
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static JsonObject json(HttpURLConnection connection) throws Exception {
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** The centre's classes between two times, as the backend serves them to the member. */
    static JsonArray classes(long from, long to) throws Exception {
        return member("GET", "api/v1/booking/classes?startDate=" + from + "&endDate=" + to, null).getAsJsonArray("classes");
    }

    /** The first of the classes that the member may book, with its place among them as "row". */
    static JsonObject firstBookable(Iterable<? extends JsonElement> classes) {
        int row = 0;
        for (JsonElement e : classes) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("isAllowed").getAsBoolean() && c.get("allowBooking").getAsBoolean()) {
                c.addProperty("row", row);
                return c;
            }
            row++;
        }
        throw new AssertionError("no bookable class");
    }

    /** Books a class for the member, as the class screens do. */
    static void bookClass(String classId) throws Exception {
        assertTrue(member("POST", "api/v1/booking/session/" + classId, null).get("status").getAsBoolean());
    }

    /** Puts a package option in the member's cart, as the package screen does. */
    static void addToCart(String packageId, String kind, String variantId, LocalDate start) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("id", packageId);
        body.addProperty("startDate", millis(start));
        JsonObject option = new JsonObject();
        option.addProperty("id", variantId);
        body.add(kind, option);
        assertTrue(member("PUT", "api/v1/cart/add", body).get("status").getAsBoolean());
    }

    /** The start of the day, in epoch milliseconds. */
    static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A field of the backend stand-in's store, to set up what no request can. */
    static Object store(String field) throws Exception {
        Field storeField = GymBackend.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(null);
        Field value = store.getClass().getDeclaredField(field);
        value.setAccessible(true);
        return value.get(store);
    }

    /** Empties a list that the backend stand-in keeps for each of its users, such as "health" or "emails". */
    static void clearUserLists(String field) throws Exception {
        for (Object user : ((Map<?, ?>) store("users")).values()) {
            Field list = user.getClass().getDeclaredField(field);
            list.setAccessible(true);
            ((List<?>) list.get(user)).clear();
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

    /** Idles the main looper for a while, so that any request sent gets its answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /** The main screen as the splash screen opens it: tab 1 for a member with an active booking, else 0. */
    public static MainActivity openMain(int selectedIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("selected_index", selectedIndex);
        return launch(MainActivity.class, intent);
    }

    /** The main screen on its Dashboard tab, once the member's dashboard has loaded. */
    public static MainActivity openDashboard() {
        MainActivity main = openMain(1);
        waitForText(main, "Gym Floor Membership");
        return main;
    }

    /** The sign-in screen in a mode: 1 signs in, 2 signs up. */
    public static SignInUpActivity signInUp(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInUpActivity.class);
        intent.putExtra("sign_up_mode", mode);
        return launch(SignInUpActivity.class, intent);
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
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of a TextView, or null while there is no such view. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The error an EditText shows, or null. */
    public static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The texts a user sees on the activity's screen. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The text of the view with the id in each row of the list, top down. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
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

    public static void assertShown(Activity activity, String text) {
        assertTrue("\"" + text + "\" in " + texts(activity), texts(activity).contains(text));
    }

    /** Waits for a row showing the text in the list and taps it. */
    public static void tapRow(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        View[] row = new View[1];
        waitUntil("\"" + text + "\" in the list", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
        idle();
    }

    /** Taps a day of the screen's day strip, which starts today. */
    public static void clickDay(Activity activity, int position) {
        RecyclerView days = activity.findViewById(R.id.day_select_recycler_view);
        waitUntil("the day strip", () -> days.getChildCount() > position);
        days.getChildAt(position).findViewById(R.id.day_rl).performClick();
        idle();
    }

    /** Answers the date picker that is showing with the day, and returns it. */
    public static DatePickerDialog pickDate(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return picker;
    }
}
