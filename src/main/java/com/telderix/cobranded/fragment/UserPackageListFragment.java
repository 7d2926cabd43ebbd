/*
 * Shows the packages passed in through its arguments as a list, opening a details screen for a
 * tapped package, or shows an empty layout when there are none. newInstance puts the list in the
 * bundle, onCreate reads it back, and initViews picks which of the two layouts to show. In the
 * empty case the buy button appears only when the payment gateway is enabled, and tapping it opens
 * PackagesActivity. No presenter is involved.
 */
package com.telderix.cobranded.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.activities.DashBoardUserPackageDetailsActivity;
import com.telderix.cobranded.activities.PackagesActivity;
import com.telderix.cobranded.adapters.DashboardPackagesListRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.model.dashboard.PackagesData;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;

public class UserPackageListFragment extends BaseFragment implements DashboardPackagesListRecyclerAdapter.OnPackageClickListener {

    private static final String TAG = "UserPackageListFragment";
    @BindView(R.id.package_list_rv)
    RecyclerView mPackageRv;
    @BindView(R.id.no_packages_layout)
    LinearLayout mNoPackagesLayout;
    @BindView(R.id.enquire_packages_bt)
    BygButton mBuyPackageBt;

    /**
     * Starts empty but is replaced in onCreate by the bundle's list, which may be null; initViews
     * treats both null and empty as no packages.
     */
    private ArrayList<PackagesData> packages = new ArrayList<>();

    public static UserPackageListFragment newInstance(ArrayList<PackagesData> dashboardSessionsPackagesList) {
        UserPackageListFragment fragment = new UserPackageListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("dashboardSessionsPackagesList", dashboardSessionsPackagesList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_package_fragment, container, false);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because this screen requests nothing itself; its data arrives only through
        // the arguments.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (packages != null && packages.size() > 0) {
            mPackageRv.setVisibility(View.VISIBLE);
            mNoPackagesLayout.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mPackageRv.setLayoutManager(layoutManager);
            DashboardPackagesListRecyclerAdapter adapter = new DashboardPackagesListRecyclerAdapter(packages, this);
            mPackageRv.setAdapter(adapter);
        } else {
            mPackageRv.setVisibility(View.GONE);
            mNoPackagesLayout.setVisibility(View.VISIBLE);
            if (isPaymentGatewayEnabled()) {
                mBuyPackageBt.setVisibility(View.VISIBLE);
            } else {
                mBuyPackageBt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPackageClick(PackagesData packagesData) {
        Intent packageDetailsIntent = new Intent(getActivity(), DashBoardUserPackageDetailsActivity.class);
        // The tapped package itself travels in the intent under the key package_data.
        packageDetailsIntent.putExtra("package_data", packagesData);
        startActivity(packageDetailsIntent);
    }

    @Override
    public void refreshData(Bundle refreshBundle) {

    }

    @OnClick
    public void onClick(View view) {
        // Only the enquire button is routed here; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.enquire_packages_bt:
                Intent intent = new Intent(getActivity(), PackagesActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newInstance writes. A missing entry gives null, which
        // initViews handles as no packages.
        packages = getArguments().getParcelableArrayList("dashboardSessionsPackagesList");
    }
}
