/*
 * Lets the user check packages from a paged server list and returns them to the caller as an
 * activity result. onCreate builds the presenter and requests the first page. showPackages wraps
 * each package as an unchecked FreeTrialPackage and sets up the list, adapter and scroll listener.
 * Later pages are requested by loadMorePackages and appended by showCartPackages to the same
 * backing list. packageOffset, shared by both request methods and the scroll listener, decides
 * when another page may be fetched.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.FreeTrialPackageListRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialPackage;
import com.telderix.cobranded.model.packages.Packages;
import com.telderix.cobranded.model.packages.PackagesResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.presenter.packages.PackagesPresenter;
import com.telderix.cobranded.presenter.packages.PackagesView;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPackageForFreeTrialActivity extends BaseActivity implements PackagesView {

    @BindView(R.id.packages_list_rv)
    RecyclerView mPackageListRv;
    @BindView(R.id.pagination_layout)
    RelativeLayout mPaginationLayout;

    /**
     * The backing list is handed to the adapter itself, so appending in showCartPackages and then
     * calling notifyDataSetChanged is enough to show new rows.
     */
    private List<FreeTrialPackage> freeTrialPackages = new ArrayList<>();
    private FreeTrialPackageListRecyclerAdapter packageAdapter;
    private PackagesPresenter presenter;
    /**
     * This is the item count the list must reach before another page is requested. It starts at
     * one page size and grows by one page size per request: with a take of 10, reaching the end of
     * 10 items requests skip 10 and raises it to 20.
     */
    private int packageOffset;
    private LinearLayoutManager layoutManager;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {

    }

    /**
     * packageOffset is raised before the response arrives, so further scroll events at the same
     * end see too few items and send no duplicate request.
     */
    private void loadMorePackages(int offset) {
        packageOffset += getResources().getInteger(R.integer.takepackages);
        // Take and skip are sent as strings. Skip is the current item count passed in by the
        // scroll listener, and take is always one page size.
        String take = (getResources().getInteger(R.integer.takepackages)) + "";
        String skip = offset + "";
        mPaginationLayout.setVisibility(View.VISIBLE);

        String includes = "duration,sessions,batch";
        presenter.loadCartPackages(take, skip, includes);
    }


    private void requestFirstPage() {
        // The first page's skip comes from its own resource, while take also sets the initial
        // packageOffset threshold.
        String skip = (getResources().getInteger(R.integer.skippackagesinit)) + "";
        packageOffset = getResources().getInteger(R.integer.takepackages);
        String take = packageOffset + "";
        String includes = "duration,sessions,batch";
        presenter.loadPackages(take, skip, includes);
    }


    private void initPresenter() {
        presenter = new PackagesPresenter(new ApiRequestManager(this), this);
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    // Requests the next page once the list has been scrolled to its end.
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // layoutManager stays null until showPackages has built the list, so scrolling before
            // then does nothing.
            if (layoutManager != null) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (totalItemCount >= packageOffset) {
                    // Fires once the last visible row reaches the last item. A negative
                    // firstVisiblePosition, which occurs when no item is visible, is excluded.
                    if (visibleItemCount + firstVisiblePosition >= totalItemCount && firstVisiblePosition >= 0) {
                        mPaginationLayout.setVisibility(View.VISIBLE);
                        loadMorePackages(totalItemCount);
                    }
                }
            }
        }

    };

    @Override
    public void showPackages(PackagesResponse packagesResponse) {
        // Only a true status with a non-empty list sets up the list, and otherwise the screen
        // stays empty.
        if (packagesResponse.mStatus) {
            List<Packages> packageList = packagesResponse.mPackagesList;
            if (packageList != null && packageList.size() > 0) {
                // Clearing first makes a repeated first-page response replace the entries rather
                // than append to them.
                freeTrialPackages.clear();
                for (Packages packages : packageList) {
                    FreeTrialPackage freeTrialPackage = new FreeTrialPackage(packages, false);
                    freeTrialPackages.add(freeTrialPackage);
                }
                packageAdapter = new FreeTrialPackageListRecyclerAdapter(freeTrialPackages);
                mPackageListRv.addItemDecoration(new RecyclerDividerDecoration(this));
                layoutManager = new LinearLayoutManager(this);
                mPackageListRv.setLayoutManager(layoutManager);
                mPackageListRv.setAdapter(packageAdapter);
                mPackageListRv.addOnScrollListener(scrollListener);
            }
        }
    }

    @Override
    public void showCartPackages(PackagesResponse packagesResponse) {
        if (packagesResponse != null) {
            if (packagesResponse != null && packagesResponse.mStatus) {
                List<Packages> packageList = packagesResponse.mPackagesList;
                if (packageList != null && packageList.size() > 0) {
                    for (Packages packages : packageList) {
                        // Each appended package also starts unchecked.
                        freeTrialPackages.add(new FreeTrialPackage(packages, false));
                    }
                    if (packageAdapter != null) {
                        mPaginationLayout.setVisibility(View.GONE);
                        packageAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page hides the indicator. Because packageOffset already went up,
                    // the item count now stays below it and scrolling requests nothing more.
                    mPaginationLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showEmptyCart() {

    }

    @Override
    public void showActiveCart(ActiveCart activeCart) {

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Clicks are ignored until the first page has created the adapter.
        if(v.getId() == R.id.select_bt && packageAdapter != null){
            ArrayList<Packages> checkedPackages = packageAdapter.getCheckedPackages();
            Intent intent = new Intent();
            // The caller receives the checked packages under the package_data key together with
            // RESULT_OK.
            intent.putExtra("package_data", checkedPackages);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showError() {
        // Any error reported by the presenter is shown as the unauthorized alert.
        showUnauthorizedAlert();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_package_for_free_trial);

        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);
        setToolbarTitle(getString(R.string.packages));


        // The presenter must be created before requestFirstPage uses it.
        initPresenter();

        requestFirstPage();
    }

    @Override
    public void hidePackagesProgress() {
        // Hides the same progress indicator that showProgress shows through the base class.
        super.hideProgress();
    }
}
