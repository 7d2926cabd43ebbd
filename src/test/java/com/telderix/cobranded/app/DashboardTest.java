/*
 * Drives the member's Dashboard tab under Robolectric and follows each link it offers into the
 * loyalty statement, fitness history, add-entry form, package details, PT schedule and full
 * package list. Every test starts from a reset backend and a signed-in member. It opens the
 * dashboard through AppDriver, clicks a view by id and takes the next screen with follow, then
 * checks what is shown or reads the backend's dashboard data directly. Tests that save fitness
 * data open a fresh dashboard afterwards and look for the new entry there.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.idle;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.member;
import static com.telderix.cobranded.app.AppDriver.openDashboard;
import static com.telderix.cobranded.app.AppDriver.pickDate;
import static com.telderix.cobranded.app.AppDriver.text;
import static com.telderix.cobranded.app.AppDriver.texts;
import static com.telderix.cobranded.app.AppDriver.type;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.telderix.cobranded.activities.AddFitnessDataActivity;
import com.telderix.cobranded.activities.DashBoardUserPackageDetailsActivity;
import com.telderix.cobranded.activities.FitnessDataActivity;
import com.telderix.cobranded.activities.LoyaltyPointsStatementActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.PtPackageDetailActivity;
import com.telderix.cobranded.activities.UserPackagesActivity;
import com.telderix.cobranded.ragefitnessgym.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** J31, J35-J41, J45: the Dashboard tab and the member's data screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() throws Exception {
        // The backend is reset before the member session is created, so the session belongs to the
        // fresh backend and no test sees data that another test added.
        AppDriver.freshBackend();
        AppDriver.memberSession();
    }

    @After
    public void tearDown() {
        // System properties are global to the JVM, so the account and fitness readings that the
        // fitness-card test sets are cleared after every test to keep them out of later ones.
        System.clearProperty("google.user.id");
        System.clearProperty("google.user.name");
        System.clearProperty("google.user.email");
        System.clearProperty("fit.steps.today");
        System.clearProperty("fit.sleep.minutes.today");
    }

    @Test
    public void dashboardShowsPackagesHealthAndPoints() {
        MainActivity main = openDashboard();

        // The joined text doubles as the assertion message, so a failure prints everything the
        // dashboard showed.
        String shown = String.join("\n", texts(main));
        assertTrue(shown, shown.contains("82.0 kg"));
        assertTrue(shown, shown.contains("26.1"));
        assertEquals("50", text(main, R.id.loyality_points_tv));
    }

    @Test
    public void loyaltyStatementListsTheWelcomeBonus() {
        MainActivity main = openDashboard();

        click(main, R.id.loyality_points_details_ll);
        LoyaltyPointsStatementActivity statement = follow(LoyaltyPointsStatementActivity.class);

        // The statement's rows are awaited rather than read at once.
        waitForText(statement, "Welcome bonus");
        assertTrue(texts(statement).contains("Earned"));
    }

    @Test
    public void fitnessHistoryShowsTheSeededEntry() {
        MainActivity main = openDashboard();

        click(main, R.id.view_all_health_details_tv);
        FitnessDataActivity history = follow(FitnessDataActivity.class);

        // The seeded backend holds a single health entry, and the numbers test below relies on the
        // same count.
        RecyclerView grid = history.findViewById(R.id.fitness_data_recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());
        waitForText(history, "24.0 %");
    }

    @Test
    public void addedFitnessDataBecomesTheCurrentOne() {
        MainActivity main = openDashboard();
        click(main, R.id.view_all_health_details_tv);
        FitnessDataActivity history = follow(FitnessDataActivity.class);
        click(history, R.id.right_toolbar_title);
        saveFitnessData(follow(AddFitnessDataActivity.class));

        // A new dashboard is opened so the saved entry is read back; 79.5 kg is the weight
        // saveFitnessData types, and it replaces the seeded 82.0 kg as the current reading.
        MainActivity again = openDashboard();
        waitForText(again, "79.5 kg");
    }

    @Test
    public void aMemberWithNoHealthDataAddsAFirstEntryFromTheDashboard() throws Exception {
        // Emptying the member's health list makes the dashboard show its no-data panel, which also
        // serves as the button to the add form.
        AppDriver.clearUserLists("health");
        MainActivity main = openDashboard();

        assertTrue(main.findViewById(R.id.no_health_data_rl).isShown());
        click(main, R.id.no_health_data_rl);
        AddFitnessDataActivity add = follow(AddFitnessDataActivity.class);
        // Yesterday is picked so that the chosen date differs from today.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        click(add, R.id.date_picker_layout);
        pickDate(yesterday);
        // The date label is built as day/month/year from plain ints, so single-digit days and
        // months carry no leading zero.
        assertEquals(yesterday.getDayOfMonth() + "/" + yesterday.getMonthValue() + "/" + yesterday.getYear(), text(add, R.id.date_tv));
        saveFitnessData(add);

        MainActivity again = openDashboard();
        waitForText(again, "79.5 kg");
    }

    @Test
    public void fitnessDataNeedsEveryField() {
        AddFitnessDataActivity add = launch(AddFitnessDataActivity.class);

        // Only two of the five fields are filled, so the save must be refused with the
        // missing-field toast and the form must stay open.
        type(add, R.id.bmi_et, "25.4");
        type(add, R.id.weight_et, "79.5");
        click(add, R.id.save_bt);

        assertEquals(add.getString(R.string.add_fitness_data_error), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void fitnessDataMustBeNumbers() throws Exception {
        AddFitnessDataActivity add = launch(AddFitnessDataActivity.class);

        // All five fields are filled but the BMI is a word, so the type check must trip and not
        // the missing-field check.
        type(add, R.id.bmi_et, "twenty");
        type(add, R.id.body_fat_et, "22.5");
        type(add, R.id.weight_et, "79.5");
        type(add, R.id.muscle_et, "34");
        type(add, R.id.waist_et, "86");
        click(add, R.id.save_bt);

        assertEquals(add.getString(R.string.added_wrong_type_fitness_data_error), ShadowToast.getTextOfLatestToast());
        // The backend's health list still holds only the seeded entry, which shows the bad form
        // was never posted.
        assertEquals(1, member("GET", "api/v1/app/dashboard", null).getAsJsonArray("health").size());
    }

    @Test
    public void googleFitCardAsksForAccessAndThenShowsTodaysStepsAndSleep() {
        // These properties supply the signed-in account and today's steps and sleep that the
        // fitness card is expected to show.
        System.setProperty("google.user.id", "g-100");
        System.setProperty("google.user.name", "Demo Member");
        System.setProperty("google.user.email", "demo.member@example.com");
        System.setProperty("fit.steps.today", "8421");
        System.setProperty("fit.sleep.minutes.today", "450");
        MainActivity main = openDashboard();
        // Before access is granted, the data panel is hidden and only the permission panel is
        // offered.
        assertFalse(main.findViewById(R.id.google_fit_data_layout).isShown());

        click(main, R.id.fit_data_permission_layout);

        assertTrue(main.findViewById(R.id.google_fit_data_layout).isShown());
        assertFalse(main.findViewById(R.id.fit_data_permission_layout).isShown());
        assertEquals("8421", text(main, R.id.step_count_tv));
        // Sleep is given in minutes and shown as hours and minutes: 450 is 7 × 60 + 30, hence 7h
        // 30m.
        assertEquals("7h 30m", text(main, R.id.sleep_count_tv));
    }

    @Test
    public void packageDetailsShowTheBookingAndMailTheInvoice() throws Exception {
        // The booking id is read from the backend's dashboard data, taking the first package of
        // the first booking, so the test does not depend on how ids are generated.
        String bookingId = member("GET", "api/v1/app/dashboard", null).getAsJsonArray("bookings").get(0).getAsJsonObject()
                .getAsJsonArray("packages").get(0).getAsJsonObject().get("bookingId").getAsString();
        MainActivity main = openDashboard();

        clickRow(main, R.id.packages_list_rv, 0);
        DashBoardUserPackageDetailsActivity details = follow(DashBoardUserPackageDetailsActivity.class);
        assertTrue(texts(details).contains("Gym Floor Membership"));
        assertTrue(texts(details).contains(bookingId));
        assertTrue(texts(details).contains("\u20b9 5500"));

        click(details, R.id.get_invoice_bt);
        // The invoice answer is a toast, so the test waits for the mail-sent text instead of
        // reading the latest toast at once.
        waitUntil("the invoice to be mailed", () -> details.getString(R.string.send_invoice_in_mail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ptPackageShowsItsSessionSchedule() throws Exception {
        // The PT list needs a paid personal-training package, so the purchase runs through the
        // backend before the dashboard opens.
        buyPersonalTraining();
        MainActivity main = openDashboard();

        clickRow(main, R.id.pt_list_rv, 0);
        PtPackageDetailActivity schedule = follow(PtPackageDetailActivity.class);

        waitForText(schedule, "Anika Rao");
        assertTrue(texts(schedule).contains(schedule.getString(R.string.pt_schedule_package)));
    }

    @Test
    public void myPackagesListTheActiveMembership() {
        MainActivity main = openDashboard();

        click(main, R.id.view_all_packages_tv);
        UserPackagesActivity packages = follow(UserPackagesActivity.class);

        waitForText(packages, "Gym Floor Membership");
    }

    // ---------------------------------------------------------------- helpers

    /** Fills in every field of a fitness entry and saves it. */
    private static void saveFitnessData(AddFitnessDataActivity add) {
        type(add, R.id.bmi_et, "25.4");
        type(add, R.id.body_fat_et, "22.5");
        type(add, R.id.weight_et, "79.5");
        type(add, R.id.muscle_et, "34");
        type(add, R.id.waist_et, "86");
        click(add, R.id.save_bt);
        // The form is awaited until it finishes, and only then is the success toast checked.
        waitUntil("the entry to be saved", add::isFinishing);
        assertEquals("Fitness data saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the row at a zero-based position of a dashboard list; the position must be below the
     * row count the list reaches, or the wait fails.
     */
    private static void clickRow(MainActivity main, int listId, int position) {
        RecyclerView list = main.findViewById(listId);
        // getChildAt only returns rows already attached as child views, so the test waits for more
        // than position children before it touches one.
        waitUntil("row " + position, () -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        idle();
    }

    /** Buys the personal training package through the backend, as a paid checkout would. */
    private static void buyPersonalTraining() throws Exception {
        // Adds the personal-training package to the member's cart, passing today's date.
        AppDriver.addToCart("pkg-pt", "session", "v-pt-12", LocalDate.now());
        // The cart is read back for its id and taxed price; the same taxed price is sent as the
        // order amount and again as the paid amount.
        JsonObject cart = member("GET", "api/v1/cart", null);
        JsonObject order = new JsonObject();
        order.addProperty("cartId", cart.getAsJsonObject("cart").get("id").getAsString());
        order.addProperty("amount", cart.getAsJsonObject("payment").get("taxedPrice").getAsDouble());
        order.addProperty("source", "cbapp");
        // Each step needs the one before it: the order needs the cart id, the payment needs the
        // order id, and the status report carries the merchant object that the payment step
        // returned.
        String orderId = member("POST", "api/v1/order", order).getAsJsonObject("order").get("id").getAsString();
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", orderId);
        JsonObject payment = member("POST", "api/v1/order/makepayment", pay);
        JsonObject status = new JsonObject();
        status.add("merchantObject", payment.get("merchantObject"));
        status.addProperty("transactionId", "pay_test_1");
        status.addProperty("amount", cart.getAsJsonObject("payment").get("taxedPrice").getAsDouble());
        // The backend must answer the status report with true, or the test fails here before the
        // dashboard is opened.
        assertTrue(member("POST", "api/v1/order/payment/status", status).get("status").getAsBoolean());
    }
}
