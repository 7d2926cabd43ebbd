/*
 * Robolectric tests that drive the package list, the cart and checkout as the seeded member, and
 * check both what each screen shows and what the backend holds afterwards. Each test seeds the
 * cart either through the package screens or directly with addToCart. It then opens screens with
 * launch or follow and polls with waitUntil or waitForText, because loading is asynchronous.
 * Backend state is read back over HTTP through cartItems and activePackages, so screen text can be
 * compared with the stored cart items and bookings. The private helpers wrap the waits needed
 * before views are touched and turn dates into a form that can be compared.
 */
package com.telderix.cobranded.app;

import static com.telderix.cobranded.app.AppDriver.addToCart;
import static com.telderix.cobranded.app.AppDriver.assertShown;
import static com.telderix.cobranded.app.AppDriver.click;
import static com.telderix.cobranded.app.AppDriver.follow;
import static com.telderix.cobranded.app.AppDriver.idle;
import static com.telderix.cobranded.app.AppDriver.launch;
import static com.telderix.cobranded.app.AppDriver.member;
import static com.telderix.cobranded.app.AppDriver.millis;
import static com.telderix.cobranded.app.AppDriver.pickDate;
import static com.telderix.cobranded.app.AppDriver.text;
import static com.telderix.cobranded.app.AppDriver.waitForText;
import static com.telderix.cobranded.app.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telderix.cobranded.activities.CartActivity;
import com.telderix.cobranded.activities.MainActivity;
import com.telderix.cobranded.activities.PackagesActivity;
import com.telderix.cobranded.activities.PaymentSuccessActivity;
import com.telderix.cobranded.model.order.OrderResponse;
import com.telderix.cobranded.ragefitnessgym.R;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** J22-J28: packages, the cart and paying for it, as the seeded member. */
@RunWith(RobolectricTestRunner.class)
public class PackagesCartTest {

    /**
     * Package names the seeded backend is expected to return. The floor membership is the first
     * row of the package list, and openFloorPackage relies on that when it clicks child 0.
     */
    private static final String FLOOR = "Gym Floor Membership";
    private static final String CLASSES = "Group Class Pack";

    /**
     * A fresh backend comes before the member session, so every test starts with an empty cart and
     * only the seeded membership booked, which the booking counts at the end of the file depend
     * on.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.freshBackend();
        AppDriver.memberSession();
    }

    // ---------------------------------------------------------------- J22

    @Test
    public void homeOpensThePackagesAndAPackageShowsItsDetail() {
        MainActivity main = launch(MainActivity.class);
        // The Home tab is built asynchronously, so the click waits until its packages entry
        // exists.
        waitUntil("the Home tab", () -> main.findViewById(R.id.explore_packages_ll) != null);
        click(main, R.id.explore_packages_ll);

        PackagesActivity packages = follow(PackagesActivity.class);
        RecyclerView list = packages.findViewById(R.id.packages_list_rv);
        // Both conditions are needed: the adapter can report four packages before any row is laid
        // out, and getChildAt(0) below needs a bound row to click.
        waitUntil("the centre's packages", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        waitForText(packages, FLOOR);

        list.getChildAt(0).performClick();
        View detail = packages.findViewById(R.id.package_description_container);
        // Waiting for the description view as well as visibility keeps the text checks below from
        // reading a panel that is shown but not yet filled.
        waitUntil("the package's detail", () -> detail.getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.package_description_tv) != null);
        assertEquals(FLOOR, text(packages, R.id.toolbar_title));
        assertEquals(FLOOR, text(detail, R.id.package_name_tv));
        assertEquals("Unlimited access to the gym floor and the yoga and zumba classes.", text(detail, R.id.package_description_tv));
        RadioButton firstType = (RadioButton) ((RadioGroup) detail.findViewById(R.id.package_type_radio_grp)).getChildAt(0);
        assertEquals("Gym Floor", firstType.getText().toString());
        assertTrue(firstType.isChecked());
        // The first type and the first duration are selected by default, so the prices checked
        // next belong to the one-month Gym Floor variant.
        assertEquals("1 Month", ((Spinner) detail.findViewById(R.id.time_spinner)).getSelectedItem());
        assertEquals("₹ 2500", text(detail, R.id.package_rack_price_tv));    // rack price
        assertEquals("₹ 2360", text(detail, R.id.package_offer_price_tv));   // offer price with 18% tax, as the backend gives it
    }

    // ---------------------------------------------------------------- J23

    @Test
    public void addingAPackageAsksForAStartDateConfirmsAndPutsItInTheCart() throws Exception {
        PackagesActivity packages = openFloorPackage();
        click(packages, R.id.add_cart_bt);

        // A start date three days ahead. pickDate answers the date picker that the add button
        // opens, and the confirmation dialog is then the latest dialog.
        LocalDate start = LocalDate.now().plusDays(3);
        pickDate(start);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(FLOOR, text(confirm, R.id.package_name_tv));
        assertEquals(shown(start), text(confirm, R.id.start_date_tv));
        assertEquals("1 Month", text(confirm, R.id.total_duration_tv));
        // The confirmation shows the untaxed offer price. The detail screen's ₹ 2360 is this 2000
        // plus 18% (2000 × 1.18).
        assertEquals("₹ 2000", text(confirm, R.id.price_tv));

        confirm.findViewById(R.id.add_to_cart_bt).performClick();
        // Confirming finishes PackagesActivity, so isFinishing is the sign that the add request
        // has returned.
        waitUntil("the package to be added", packages::isFinishing);
        assertEquals("Added to cart.", ShadowToast.getTextOfLatestToast());

        JsonArray items = cartItems();
        assertEquals(1, items.size());
        assertEquals("pkg-floor", items.get(0).getAsJsonObject().get("id").getAsString());
        // startDate comes back as epoch milliseconds that may carry a time of day, so it is
        // truncated to local midnight before it is compared with the picked day.
        assertEquals(millis(start), startOfDay(items.get(0).getAsJsonObject().get("startDate").getAsLong()));

        // A newly launched MainActivity reads the current cart, so its badge has to show the one
        // item just added.
        MainActivity main = launch(MainActivity.class);
        TextView badge = main.findViewById(R.id.cart_count_tv);
        waitUntil("the cart badge", () -> "1".contentEquals(badge.getText()) && badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aGuestSeesNoCartAndIsAskedToSignInToAddAPackage() throws Exception {
        // Replaces the member session that setUp opened, so the screens see a guest.
        AppDriver.guestSession();

        PackagesActivity packages = openFloorPackage();
        assertEquals(View.GONE, packages.findViewById(R.id.cart_layout).getVisibility());
        click(packages, R.id.add_cart_bt);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please sign in to go on.", text(dialog, android.R.id.message));
        // The guest gets a sign-in prompt instead of a date picker, and the package screen stays
        // open with nothing added.
        assertFalse(packages.isFinishing());
    }

    // ---------------------------------------------------------------- J24

    @Test
    public void theCartIconOpensTheCartWithItsItemsAndTheBackendsTotals() throws Exception {
        LocalDate start = LocalDate.now().plusDays(1);
        // Items go straight into the backend cart, bypassing the package screens. Each call names
        // the package, its group kind and the chosen variant.
        addToCart("pkg-floor", "duration", "v-floor-1m", start);
        addToCart("pkg-classes", "session", "v-classes-10", start);

        MainActivity main = launch(MainActivity.class);
        click(main, R.id.cart_layout);
        CartActivity cart = follow(CartActivity.class);

        // The grand total is filled in only after the cart request returns, so it is waited for
        // first. Sub-total 2000 + 2500 = 4500, tax 18% of that = 810, total 5310.
        waitForText(cart, "₹ 5310");
        assertEquals("₹ 4500", text(cart, R.id.sub_total_tv));
        assertEquals("₹ 810", text(cart, R.id.tax_tv));
        assertEquals("₹ 5310", text(cart, R.id.taxed_price_tv));
        assertShown(cart, FLOOR);
        assertShown(cart, "₹ 2000");
        assertShown(cart, "Start date: " + shown(start));
        RecyclerView list = cart.findViewById(R.id.cart_item_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row may not be laid out yet, so the list is scrolled to it and idle lets
        // layout run before its text is looked for.
        list.scrollToPosition(1);
        idle();
        assertShown(cart, CLASSES);
        assertShown(cart, "₹ 2500");
        assertEquals("Clear", text(cart, R.id.right_toolbar_title));
    }

    // ---------------------------------------------------------------- J25

    @Test
    public void editingAnItemsDateMovesItsStartAtTheBackend() throws Exception {
        addToCart("pkg-floor", "duration", "v-floor-1m", LocalDate.now().plusDays(1));
        CartActivity cart = openCart();

        LocalDate later = LocalDate.now().plusDays(5);
        // The edit control opens a date picker. idle lets it show before pickDate answers it.
        row(cart, 0).findViewById(R.id.edit_package_tv).performClick();
        idle();
        pickDate(later);

        waitForText(cart, "Start date: " + shown(later));
        assertEquals("Start date changed", ShadowToast.getTextOfLatestToast());
        JsonObject item = cartItems().get(0).getAsJsonObject();
        // The backend item must now carry the new day, not only the screen.
        assertEquals(millis(later), startOfDay(item.get("startDate").getAsLong()));
    }

    // ---------------------------------------------------------------- J26

    @Test
    public void removingAnItemDropsItAndTheTotalsFollow() throws Exception {
        LocalDate start = LocalDate.now().plusDays(1);
        addToCart("pkg-floor", "duration", "v-floor-1m", start);
        addToCart("pkg-classes", "session", "v-classes-10", start);
        CartActivity cart = openCart();

        RecyclerView list = cart.findViewById(R.id.cart_item_recyclerview);
        // Confirms that row 0 is the membership, so the delete below removes the floor package and
        // leaves the class pack.
        assertEquals(FLOOR, text(row(cart, 0), R.id.item_name_tv));
        row(cart, 0).findViewById(R.id.delete_package_tv).performClick();

        // With only the class pack left: sub-total 2500, tax 18% = 450, total 2950. The total is
        // the last value to update, so it is the value waited for.
        waitUntil("the totals of one item", () -> "₹ 2950".contentEquals(((TextView) cart.findViewById(R.id.taxed_price_tv)).getText()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("₹ 2500", text(cart, R.id.sub_total_tv));
        assertEquals("₹ 450", text(cart, R.id.tax_tv));
        assertEquals(CLASSES, text(row(cart, 0), R.id.item_name_tv));
        JsonArray items = cartItems();
        assertEquals(1, items.size());
        assertEquals("pkg-classes", items.get(0).getAsJsonObject().get("id").getAsString());
    }

    // ---------------------------------------------------------------- J27

    @Test
    public void clearingTheCartEmptiesItAtTheBackend() throws Exception {
        addToCart("pkg-floor", "duration", "v-floor-1m", LocalDate.now().plusDays(1));
        CartActivity cart = openCart();

        // The toolbar's right title reads "Clear" (checked in the cart contents test) and acts as
        // the clear-cart control.
        click(cart, R.id.right_toolbar_title);

        waitUntil("the empty cart", () -> cart.findViewById(R.id.empty_cart_rl).getVisibility() == View.VISIBLE);
        assertEquals("Cart cleared.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_data_layout).getVisibility());
        assertEquals(0, cartItems().size());
    }

    // ---------------------------------------------------------------- J28

    @Test
    public void payingShowsThatThePaymentWasNotMade() throws Exception {
        addToCart("pkg-floor", "duration", "v-floor-1m", LocalDate.now().plusDays(1));
        CartActivity cart = openCart();

        click(cart, R.id.proceed_payment_bt);

        // Payment ends with this failure toast. Afterwards the cart screen stays open, the item is
        // still in the cart and no new booking exists.
        waitUntil("the payment answer", () -> "Payment could not be completed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cart.isFinishing());
        assertEquals(1, cartItems().size());
        assertEquals(1, activePackages().size());   // only the seeded membership
    }

    @Test
    public void checkoutOpensForTheOrderWithTheAmountInWholePaise() throws Exception {
        // Every duration variant of pkg-floor in the backend's store gets offerPrice 1999. This
        // happens before addToCart, so the cart total is built from the new price.
        for (JsonElement group : ((Map<String, JsonObject>) AppDriver.store("packages")).get("pkg-floor").getAsJsonArray("duration"))
            for (JsonElement variant : group.getAsJsonObject().getAsJsonArray("variants"))
                variant.getAsJsonObject().addProperty("offerPrice", 1999);   // ₹ 2358.82 with taxes
        addToCart("pkg-floor", "duration", "v-floor-1m", LocalDate.now().plusDays(1));
        CartActivity cart = openCart();

        click(cart, R.id.proceed_payment_bt);

        waitUntil("the checkout", () -> "Payment could not be completed".equals(ShadowToast.getTextOfLatestToast()));
        // Checkout options are logged under the "option" tag. The last entry is the set checkout
        // was opened with most recently.
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("option");
        JSONObject options = new JSONObject(logged.get(logged.size() - 1).msg);
        // ₹ 2358.82 in whole paise is 2358.82 × 100 = 235882, so the paise part must carry into
        // the amount exactly.
        assertEquals("235882", options.get("amount").toString());
        // Reads the cart's private order field by reflection. The order id sent to checkout must
        // be the one the cart created.
        OrderResponse order = ReflectionHelpers.getField(cart, "order");
        assertEquals(order.mOrder.mOrderId, options.getString("order_id"));
    }

    @Test
    public void aMemberWithNoEmailStillReachesCheckout() throws Exception {
        // Empties the seeded member's email list, so checkout has to open with no email to send.
        AppDriver.clearUserLists("emails");
        addToCart("pkg-floor", "duration", "v-floor-1m", LocalDate.now().plusDays(1));
        CartActivity cart = openCart();

        click(cart, R.id.proceed_payment_bt);

        waitUntil("the checkout", () -> "Payment could not be completed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSuccessfulPaymentChargesAndBooksWhatTheCartShows() throws Exception {
        LocalDate start = LocalDate.now().plusDays(1), later = LocalDate.now().plusDays(5);
        addToCart("pkg-floor", "duration", "v-floor-1m", start);
        addToCart("pkg-classes", "session", "v-classes-10", start);
        CartActivity cart = openCart();
        // the membership is removed, then the class pack moved to a later start
        row(cart, 0).findViewById(R.id.delete_package_tv).performClick();
        // Same wait as in the removal test: one class pack left gives a total of 2950.
        waitUntil("the totals of one item", () -> "₹ 2950".contentEquals(((TextView) cart.findViewById(R.id.taxed_price_tv)).getText()));
        row(cart, 0).findViewById(R.id.edit_package_tv).performClick();
        idle();
        pickDate(later);
        waitForText(cart, "Start date: " + shown(later));

        click(cart, R.id.proceed_payment_bt);
        waitUntil("the checkout", () -> "Payment could not be completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2950, (double) ReflectionHelpers.getField(cart, "taxedAmount"), 0.5);   // the amount checkout was opened with
        cart.onPaymentSuccess("pay_test_0001");   // the checkout's success callback, which the stand-in never gives

        // Success opens the success screen, finishes the cart screen, empties the backend cart and
        // books what was in it.
        PaymentSuccessActivity success = follow(PaymentSuccessActivity.class);
        waitForText(success, "Payment Successful");
        assertTrue(cart.isFinishing());
        assertEquals(0, cartItems().size());
        JsonArray active = activePackages();
        assertEquals(2, active.size());   // the seeded membership and the class pack
        // The new booking comes after the seeded membership. It must carry the edited start date,
        // not the day it was first added with.
        JsonObject booked = active.get(1).getAsJsonObject();
        assertEquals("pkg-classes", booked.get("packageId").getAsString());
        assertEquals(millis(later), startOfDay(booked.get("startDate").getAsLong()));
    }

    // ---------------------------------------------------------------- driving

    private static PackagesActivity openFloorPackage() {
        // Launched directly rather than through Home, so only the package list has to load.
        PackagesActivity packages = launch(PackagesActivity.class);
        RecyclerView list = packages.findViewById(R.id.packages_list_rv);
        waitForText(packages, FLOOR);
        list.getChildAt(0).performClick();
        // Waits until the add button exists and the detail panel is showing, so callers can click
        // add_cart_bt at once.
        waitUntil("the package detail", () -> packages.findViewById(R.id.add_cart_bt) != null
                && packages.findViewById(R.id.package_description_container).getVisibility() == View.VISIBLE);
        return packages;
    }

    private static CartActivity openCart() {
        CartActivity cart = launch(CartActivity.class);
        RecyclerView list = cart.findViewById(R.id.cart_item_recyclerview);
        // The adapter can be null until the cart has loaded. Rows and a visible data layout
        // together mean the items are bound.
        waitUntil("the cart's rows", () -> list.getAdapter() != null && list.getChildCount() > 0
                && cart.findViewById(R.id.cart_data_layout).getVisibility() == View.VISIBLE);
        return cart;
    }

    private static View row(CartActivity cart, int i) {
        // idle first lets any pending layout after a delete or date change settle. i is a position
        // among the laid-out children, not an adapter position.
        idle();
        return ((RecyclerView) cart.findViewById(R.id.cart_item_recyclerview)).getChildAt(i);
    }

    private static String shown(LocalDate day) {
        // Formats a day the way the cart and the confirmation dialog show start dates, in the
        // default locale, so screen text can be compared directly.
        return new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(millis(day)));
    }

    private static long startOfDay(long time) {
        // Converts epoch milliseconds to a local date in the system zone and back through millis,
        // so any time during the same day compares equal.
        return millis(new Date(time).toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    // ---------------------------------------------------------------- the backend, over HTTP

    private static JsonArray cartItems() throws Exception {
        // Reads the member's cart from the backend over HTTP.
        return member("GET", "api/v1/cart", null).getAsJsonObject("cart").getAsJsonArray("items");
    }

    private static JsonArray activePackages() throws Exception {
        // Flattens the packages of every active booking into one array, keeping booking order, so
        // callers count and index packages rather than bookings.
        JsonArray packages = new JsonArray();
        for (com.google.gson.JsonElement booking : member("GET", "api/v1/booking?state=active", null).getAsJsonArray("bookings"))
            packages.addAll(booking.getAsJsonObject().getAsJsonArray("packages"));
        return packages;
    }
}
