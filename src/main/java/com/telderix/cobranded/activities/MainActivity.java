/*
 * Hosts the app's five bottom-bar tabs (home, dashboard, schedule, account and more) through a
 * FragmentNavigator, and keeps the toolbar, cart badge and event handling in step with the
 * selected tab. onCreate creates the four reusable tab fragments, injects dependencies, creates
 * the ApiRequestManager and CartLoader, and builds the navigator. It then selects the initial tab
 * and only after that attaches the tab listener. Each tab selection cancels pending requests,
 * switches the navigator, refreshes the tabs that need it and retitles the toolbar. onResume
 * subscribes to three event keys and reloads the cart when payment is enabled, and onEvent sends
 * those events to the account fragment, the home fragment or the trainers screen.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.AccountFragment;
import com.telderix.cobranded.fragment.DashboardFragment;
import com.telderix.cobranded.fragment.HomeFragment;
import com.telderix.cobranded.fragment.MoreFragment;
import com.telderix.cobranded.fragment.ScheduleFragment;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.navigation.FragmentNavigator;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.cart.CartListener;
import com.telderix.cobranded.cart.CartLoader;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.Logger;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements EventBus.EventListener, EventBusOwner, FragmentNavigator.FragmentProvider, FragmentNavigator.FragmentListener, HomeFragment.FragmentHost, CartListener {

    private static final String TAG = "MainActivity";
    public static final String BIRTH_DATE_SELECT_KEY = TAG + ".birthDateSelect";
    /**
     * onEvent acts on exactly these three keys, and onResume subscribes to each of them.
     */
    private static final String[] observedEvents = {HomeFragment.TRAINERS_SEE_ALL_ACTION, BIRTH_DATE_SELECT_KEY, "confirm_rsvp_booking_event"};

    private FragmentNavigator fragmentNavigator;
    /**
     * Filled through setEventBus. onResume subscribes on it, so it has to be set before the first
     * resume.
     */
    private EventBus eventManager;
    private AccountFragment accountFragment;
    private DashboardFragment dashboardFragment;
    private HomeFragment homeFragment;
    private ScheduleFragment scheduleFragment;
    /**
     * Holds the CartLoader, which getPresenter hands to the base class.
     */
    private CartLoader presenter;
    private ApiRequestManager apiClient;

    /**
     * The list order fixes the tab indexes 0 to 4. These indexes must match the switchTab calls in
     * setupBottomBarListener and the cases in getRootFragment. MoreFragment is created fresh here
     * and again in getRootFragment, while the other four are reused instances.
     */
    private void setupTabs(Bundle savedInstanceState) {
        List<Fragment> ourFragments = new ArrayList<>(5);
        ourFragments.add(homeFragment);
        ourFragments.add(dashboardFragment);
        ourFragments.add(scheduleFragment);
        ourFragments.add(accountFragment);
        ourFragments.add(MoreFragment.newInstance());
        // The root count comes from the noOfTabs integer resource and has to agree with the five
        // roots listed above.
        fragmentNavigator = FragmentNavigator.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.main_layout).transactionListener(this)
                .rootFragments(ourFragments).rootFragmentListener(this, getResources().getInteger(R.integer.noOfTabs)).build();
    }

    /**
     * Both toolbar images are hidden first, so every tab except home ends with them hidden. Home
     * shows the left image, shows the right one only when the stored single-city-and-location flag
     * is false, and uses the locality title instead of a fixed string. An unknown tab id returns
     * before any title change.
     */
    private void updateToolbarForTab(int tabId) {
        int title;
        setLeftImageVisible(false);
        setRightImageVisible(false);
        switch (tabId) {
            case R.id.home:
                setLeftImageVisible(true);
                if (preferences.getBoolean( "is_gym_has_single_city_and_single_location",false )){
                    setRightImageVisible(false);
                }else {
                    setRightImageVisible(true);
                }
                updateToolbarTitle();
                return;
            case R.id.dashboard:
                title = R.string.home_dashboard;
                break;
            case R.id.schedule:
                title = R.string.home_schedule;
                break;
            case R.id.account:
                title = R.string.home_account;
                break;
            case R.id.more:
                title = R.string.home_more;
                break;
            default:
                return;
        }
        setToolbarTitle(getString(title));
    }

    private void updateToolbarTitle() {
        // Example: a stored locality "Downtown" gives "<app name>, Downtown", while an empty or
        // missing locality gives the app name alone.
        String gymLocality = preferences.getString("centre_locality", "");
        setToolbarTitle(TextUtils.isEmpty(gymLocality) ? getString(R.string.app_name) : getString(R.string.app_name) + ", " + gymLocality);
    }

    private void setupToolbarBackNavigation() {
        setBackNavigationEnabled(true);
    }

    private void selectInitialTab() {
        // Without the extra the first tab is selected; otherwise the given index is passed
        // straight to bottomBar.
        if (getIntent().hasExtra("selected_index")) {
            int index = getIntent().getIntExtra("selected_index", 0);
            bottomBar.selectTabAtPosition(index);
        }else {
            bottomBar.selectTabAtPosition(0);
        }
    }

    private void initPresenter(){
        apiClient = new ApiRequestManager(this);
        presenter = new CartLoader(apiClient,this);
    }

    // The requests cancelled on a tab switch never report back, so their progress goes here
    private void cancelRequests() {
        hideProgress();
    }

    private void setupCentreSwitchClick(){
        // Tapping the tab area opens the centre list only while home is the current fragment and
        // the stored single-city-and-location flag is false.
        mTabInnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( fragmentNavigator != null ) {
                    if ( fragmentNavigator.getCurrentFragment() instanceof HomeFragment ) {
                        if (!preferences.getBoolean( "is_gym_has_single_city_and_single_location",false )){
                            Intent intent = new Intent(MainActivity.this, CentresActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private void setupBottomBarListener() {
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int viewId) {
                // Every selection first drops all pending requests on the shared
                // ApiRequestManager, so a response meant for the previous tab cannot arrive after
                // the switch.
                cancelRequests();
                apiClient.cancelAll();
                switch (viewId) {
                    case R.id.home:
                        showContent();
                        fragmentNavigator.switchTab(0);
                        break;
                    case R.id.dashboard:
                        showContent();
                        fragmentNavigator.switchTab(1);
                        break;
                    case R.id.schedule:
                        showContent();
                        fragmentNavigator.switchTab(2);
                        // Schedule is refreshed on every selection. Account is refreshed only once
                        // the fragment has been added to the activity.
                        if ( scheduleFragment != null ) {
                            scheduleFragment.refreshSchedule();
                        }
                        break;
                    case R.id.account:
                        showContent();
                        fragmentNavigator.switchTab(3);
                        if ( accountFragment != null && accountFragment.isAdded() ) {
                            accountFragment.loadAccount();
                        }
                        break;
                    case R.id.more:
                        showContent();
                        fragmentNavigator.switchTab(4);
                        break;
                }
                // Runs for every id after the switch; for ids the switch does not handle,
                // updateToolbarForTab returns without changing anything.
                updateToolbarForTab(viewId);
            }
        });
    }


    @Override
    public void onFragmentTransaction(Fragment fragment, FragmentNavigator.TransitionOptions transitionOptions) {

    }

    @Override
    public Fragment getRootFragment(int index) {
        // Indexes must match the order used in setupTabs. Case 4 returns a new MoreFragment on
        // each call, and any index outside 0 to 4 throws.
        switch (index) {
            case 0:
                return homeFragment;
            case 1:
                return dashboardFragment;
            case 2:
                return scheduleFragment;
            case 3:
                return accountFragment;
            case 4:
                return MoreFragment.newInstance();
            default:
                throw new IllegalStateException("Need to send an index that we know");
        }
    }

    @Override
    public void onTabTransaction(Fragment fragment, int transactionType) {

    }

    @Override
    public void showFragment( Fragment fragment){
        if(fragmentNavigator != null) {
            fragmentNavigator.pushFragment(fragment);
            setToolbarTitleRes(R.string.trainers);
            bottomBar.setVisibility(View.GONE);
            setLeftImageVisible(false);
            setRightImageVisible(false);
        }
    }

    @Override
    public void setEventBus(EventBus eventBus) {
        eventManager = eventBus;
    }

    @Override
    public void onCartLoaded(ActiveCart activeCart) {
        if ( activeCart != null && activeCart.mStatus ){
            // The badge count is the size of the item list, or 0 when the list is null or empty.
            // Example: three items give 3. A null cart or one with a false status leaves the badge
            // as it was.
            int count = activeCart.mActiveCartData.mCartItemList != null && activeCart.mActiveCartData.mCartItemList.size() > 0 ? activeCart.mActiveCartData.mCartItemList.size() : 0;
            setCartCount(count);
        }
    }

    @Override
    public void onEvent(String key, Object value) {
        // Only the two casting branches can reach the log line at the end; every successful path
        // and every other key returns first.
        ClassCastException classCastException;
        // The birth-date value has to be a String. It is passed on only when the account fragment
        // exists.
        if ( BIRTH_DATE_SELECT_KEY.equals(key) ){
            try {
                String date = (String) value;
                if ( accountFragment != null ) {
                    accountFragment.setBirthDateText(date);
                    return;
                }
                return;
            } catch (ClassCastException e) {
                classCastException = e;
            }
        } else if ( "confirm_rsvp_booking_event".equals(key) ){
            try {
                // An RSVP confirmation value has to be a Classes object, and it is passed to the
                // home fragment to book.
                Classes classes = (Classes) value;
                homeFragment.bookClass(classes);
                return;
            } catch (ClassCastException e) {
                classCastException = e;
            }
        } else {
            if ( HomeFragment.TRAINERS_SEE_ALL_ACTION.equals(key) ){
                Intent intent = new Intent(this, TrainersActivity.class);
                intent.putExtra("trainer_redirected_screen",1);
                startActivity(intent);
                return;
            }
            return;
        }
        Logger.log(TAG, classCastException.toString());
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Refreshes whichever tab is current. Positions 0 and 4 only show content, while dashboard,
     * schedule and account also reload, account only once it is added.
     */
    @Override
    public void loadData() {
        if ( bottomBar != null ) {
            switch (bottomBar.getCurrentTabPosition()) {
                case 0:
                case 4:
                    showContent();
                    break;
                case 1:
                    showContent();
                    if ( dashboardFragment != null ) {
                        dashboardFragment.refreshDashboard();
                    }
                    break;
                case 2:
                    showContent();
                    if ( scheduleFragment != null ) {
                        scheduleFragment.refreshSchedule();
                    }
                    break;
                case 3:
                    showContent();
                    if ( accountFragment != null && accountFragment.isAdded() ) {
                        accountFragment.loadAccount();
                    }
                    break;
            }
        }
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    public EventBus getEventBus() {
        return eventManager;
    }

    @Override
    public void onBackPressed() {
        // Back first pops a pushed fragment and restores the bottom bar, both images and the
        // locality title. At the root of any tab other than home it switches to home. Only at
        // home's root does it fall through to the default back behaviour.
        if ( fragmentNavigator != null && !fragmentNavigator.isRootFragment() ) {
            fragmentNavigator.popFragment();
            String gymLocality = preferences.getString("centre_locality", "");
            setToolbarTitle(getString(R.string.app_name) +", "+ gymLocality);
            bottomBar.setVisibility(View.VISIBLE);
            setLeftImageVisible(true);
            setRightImageVisible(true);
        } else if ( fragmentNavigator != null && !(fragmentNavigator.getCurrentFragment() instanceof HomeFragment) ) {
            bottomBar.selectTabAtPosition(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setLeftImageVisible(true);
        setRightImageVisible(true);
        updateToolbarTitle();
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(false);

        // The cart is hidden for guest users and whenever payment is disabled.
        if ( preferences.getBoolean("guest_user",false) || !isPaymentEnabled() ) {
            setCartVisible(false);
        } else {
            setCartVisible(true);
        }

        // These instances must exist before setupTabs, which registers them as roots, and
        // getRootFragment returns these same objects.
        accountFragment = AccountFragment.newInstance();
        homeFragment = HomeFragment.newInstance();
        dashboardFragment = DashboardFragment.newInstance();
        scheduleFragment = ScheduleFragment.newInstance();

        setupCentreSwitchClick();
        application.getAppComponent().inject(this);
        initPresenter();
        setupTabs(savedInstanceState);
        setupToolbarBackNavigation();
        selectInitialTab();
        // Attached last, after the navigator and apiClient it uses have been created.
        setupBottomBarListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events reach onEvent only once these subscriptions have been made.
        for (String observedEvent : observedEvents) {
            eventManager.subscribe(observedEvent, this);
        }
        // The cart is reloaded on every resume while payment is enabled, so the badge shows the
        // latest cart each time the screen returns.
        if ( isPaymentEnabled() ){
            presenter.loadCart();
        }
    }

}
