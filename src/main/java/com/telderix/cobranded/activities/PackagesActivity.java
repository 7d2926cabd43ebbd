/*
 * Lists packages page by page and shows the selected package's detail over the list. The first
 * page is requested with loadPackages. Later pages are requested with loadCartPackages when the
 * scroll listener asks for more; showPackages replaces the rows while showCartPackages appends
 * them. Selecting a row loads its description through a second presenter, shown in a fragment on
 * the back stack. Dialogs opened from that fragment reply through the event bus, and onEvent
 * forwards each reply to the fragment. Whether the cart icon appears, and whether its count loads,
 * depends on the guest flag and on whether payment is enabled.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.PackageListRecyclerViewAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.layoutmanager.LoadMoreScrollListener;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.AddNotesDialogFragment;
import com.telderix.cobranded.fragment.PackageDescriptionFragment;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionResponse;
import com.telderix.cobranded.model.packages.Packages;
import com.telderix.cobranded.model.packages.PackagesResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.presenter.packagedescription.PackageDescriptionPresenter;
import com.telderix.cobranded.presenter.packagedescription.PackageDescriptionView;
import com.telderix.cobranded.presenter.packages.PackagesPresenter;
import com.telderix.cobranded.presenter.packages.PackagesView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PackagesActivity extends BaseActivity implements PackagesView, PackageDescriptionView,
        PackageListRecyclerViewAdapter.PackageSelectionListener, EventBusOwner, EventBus.EventListener {

    private static final String TAG = "PackagesActivity";
    private static final String PACKAGE_DESCRIPTION_TAG = TAG + ".packageDescription";
    /**
     * Event keys subscribed in onCreate; onEvent handles exactly these three and ignores any other
     * key.
     */
    private static final String[] observedEvents = {"add_to_cart_start_date", "add_to_cart_confirm_event", AddNotesDialogFragment.DIALOG_TAG};

    @BindView(R.id.packages_list_rv)
    RecyclerView mPackageListRv;
    @BindView(R.id.pagination_layout)
    RelativeLayout mPaginationLayout;
    @BindView(R.id.package_description_container)
    FrameLayout mPackageDescriptionContainer;

    /**
     * Rows shown by the list; it is handed to the adapter, and every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<Packages> packages = new ArrayList<>();
    private PackageListRecyclerViewAdapter packageAdapter;
    private PackagesPresenter presenter;
    private PackageDescriptionPresenter packageDescriptionPresenter;
    private EventBus eventManager;
    /**
     * Number of packages requested so far, reported to the scroll listener: set to one page size
     * by the first request and raised by one page size per further request.
     */
    private int packageOffset;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        // Reloads from the first page, which replaces the rows rather than appending to them.
        requestFirstPage();
    }

    private void loadMorePackages(int offset) {
        // The count is advanced before the response arrives. With a page size of 10, the first
        // request leaves it at 10 and each further request raises it to 20, 30 and so on.
        packageOffset += getResources().getInteger(R.integer.takepackages);
        String take = (getResources().getInteger(R.integer.takepackages)) + "";
        // skip comes from the listener's offset, not from packageOffset.
        String skip = offset + "";
        // Spinner shown while a further page loads; showCartPackages hides it again whatever the
        // outcome.
        mPaginationLayout.setVisibility(View.VISIBLE);

        String includes = "duration,sessions,batch";
        presenter.loadCartPackages(take, skip, includes);
    }

    private void requestFirstPage() {
        // The first page starts at a skip count from resources and asks for one page;
        // packageOffset is reset to one page, so a refresh restarts the count.
        String skip = (getResources().getInteger(R.integer.skippackagesinit)) + "";
        packageOffset = getResources().getInteger(R.integer.takepackages);
        String take = packageOffset + "";
        String includes = "duration,sessions,batch";
        presenter.loadPackages(take, skip, includes);
    }

    private void initPresenter() {
        // Both presenters share one request manager.
        ApiRequestManager apiClient = new ApiRequestManager(this);
        presenter = new PackagesPresenter(apiClient, this);
        packageDescriptionPresenter = new PackageDescriptionPresenter(apiClient, this);
    }

    private void setupPackageList() {
        packageAdapter = new PackageListRecyclerViewAdapter(this, packages);
        mPackageListRv.addItemDecoration(new RecyclerDividerDecoration(this));
        mPackageListRv.setLayoutManager(new LinearLayoutManager(this));
        mPackageListRv.setAdapter(packageAdapter);
        mPackageListRv.addOnScrollListener(scrollListener);
    }

    // The package detail is stacked over the list; when it is popped the list shows again
    private void setupBackStackListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The detail is hidden and the list title restored only when the stack is empty;
                // popping to a lower entry keeps it.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    mPackageDescriptionContainer.setVisibility(View.GONE);
                    setToolbarTitle(getString(R.string.packages));
                }
            }
        });
    }

    private void showPackageDescriptionFragment(PackageDescriptionResponse response) {
        // The tag lets getPackageDescriptionFragment find the fragment for bus events and after
        // recreation, and the back stack entry lets Back close it. commitAllowingStateLoss lets
        // the commit go through when the response arrives after the activity state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.package_description_container, PackageDescriptionFragment.newInstance(response), PACKAGE_DESCRIPTION_TAG)
                .addToBackStack(PACKAGE_DESCRIPTION_TAG)
                .commitAllowingStateLoss();
        mPackageDescriptionContainer.setVisibility(View.VISIBLE);
        // The toolbar shows the package name while the detail is open.
        setToolbarTitle(response.mPackageDescription.mName);
    }

    private PackageDescriptionFragment getPackageDescriptionFragment() {
        return (PackageDescriptionFragment) getSupportFragmentManager().findFragmentByTag(PACKAGE_DESCRIPTION_TAG);
    }

    /**
     * getRequestedCount reports packageOffset, and loadMore requests the next page.
     */
    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        protected int getRequestedCount() {
            return packageOffset;
        }

        @Override
        protected void loadMore(int offset) {
            loadMorePackages(offset);
        }
    };

    @Override
    public void onPackageSelected(Packages selectedPackage) {
        // A row without a package or without an id is ignored.
        if (selectedPackage != null && selectedPackage.mId != null) {
            packageDescriptionPresenter.loadPackageDescription(selectedPackage.mId);
        }
    }

    @Override
    public void showPackageDescription(PackageDescriptionResponse packageDescriptionResponse) {
        // A failed status or a missing description shows the error toast instead.
        if (packageDescriptionResponse.mStatus && packageDescriptionResponse.mPackageDescription != null) {
            showPackageDescriptionFragment(packageDescriptionResponse);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void showEmptyState() {
        showToast(getString(R.string.error_message));
    }

    @Override
    public void showPackages(PackagesResponse packagesResponse) {
        // A failed or empty response leaves the current rows in place.
        if (packagesResponse.mStatus && packagesResponse.mPackagesList != null) {
            packages.clear();
            packages.addAll(packagesResponse.mPackagesList);
            packageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCartPackages(PackagesResponse packagesResponse) {
        // Hidden first, so the spinner goes away even when the page is empty or has failed.
        mPaginationLayout.setVisibility(View.GONE);
        // An empty page adds nothing, leaving the rows as they were.
        if (packagesResponse != null && packagesResponse.mStatus && packagesResponse.mPackagesList != null
                && packagesResponse.mPackagesList.size() > 0) {
            packages.addAll(packagesResponse.mPackagesList);
            packageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showActiveCart(ActiveCart activeCart) {
        if (activeCart != null && activeCart.mStatus) {
            // The count is the number of cart items, or 0 when the cart data or its list is
            // missing; a failed status keeps the previous count.
            int count = activeCart.mActiveCartData != null && activeCart.mActiveCartData.mCartItemList != null ? activeCart.mActiveCartData.mCartItemList.size() : 0;
            setCartCount(count);
        }
    }

    @Override
    public void showEmptyCart() {
        setCartCount(0);
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    public void hidePackagesProgress() {
        super.hideProgress();
    }

    @Override
    public void showError() {
        showToast(getString(R.string.error_message));
    }

    @Override
    public void setEventBus(EventBus eventBus) {
        eventManager = eventBus;
    }

    @Override
    public EventBus getEventBus() {
        return eventManager;
    }

    // The dialogs that the package detail opens answer on the bus: the chosen start date,
    // the confirmed add-to-cart and the notes
    @Override
    public void onEvent(String key, Object value) {
        // Replies that arrive while no detail fragment is attached are dropped.
        PackageDescriptionFragment fragment = getPackageDescriptionFragment();
        if (fragment == null) {
            return;
        }
        // A value of the wrong type for its key is logged and dropped rather than crashing.
        try {
            if ("add_to_cart_start_date".equals(key)) {
                fragment.showAddToCartDialog((Date) value);
            } else if ("add_to_cart_confirm_event".equals(key)) {
                fragment.addToCart((Long) value);
            } else if (AddNotesDialogFragment.DIALOG_TAG.equals(key)) {
                fragment.setNotes((String) value);
            }
        } catch (ClassCastException e) {
            Logger.log(TAG, e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages);

        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);
        setToolbarTitle(getString(R.string.packages));

        // Guests and builds with payment disabled get no cart icon; onResume uses the opposite
        // condition to load the cart count.
        if (preferences.getBoolean("guest_user", false) || !isPaymentEnabled()) {
            setCartVisible(false);
        } else {
            setCartVisible(true);
        }

        // eventManager must already be set through setEventBus here, or this loop throws
        // NullPointerException.
        for (String observedEvent : observedEvents) {
            eventManager.subscribe(observedEvent, this);
        }

        // The presenters are created before the list, so the scroll listener and requestFirstPage
        // find them.
        initPresenter();
        setupPackageList();
        setupBackStackListener();
        // After recreation, the restored detail fragment is found by its tag and its container is
        // made visible again.
        if (getPackageDescriptionFragment() != null) {
            mPackageDescriptionContainer.setVisibility(View.VISIBLE);
        }

        requestFirstPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPaymentEnabled() && !preferences.getBoolean("guest_user", false)) {
            // Runs on every return to the foreground, so the cart count reflects changes made on
            // other screens.
            presenter.loadActiveCart();
        }
    }
}
