/*
 * Shows a member's personal training packages from a list handed in at creation, with no network
 * presenter of its own. newInstance stores the list in the fragment arguments, onCreate reads it
 * back into the packages field, and initViews then chooses between the list and an empty-state
 * layout. Tapping a package row opens its detail screen with that row's booking identifiers. The
 * empty-state button opens the package catalogue.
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

import com.telderix.cobranded.activities.PackagesActivity;
import com.telderix.cobranded.activities.PtPackageDetailActivity;
import com.telderix.cobranded.adapters.DashboardPersonalTrainingRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.model.dashboard.PackagesData;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class UserPersonalTrainingPackagesFragment extends BaseFragment implements DashboardPersonalTrainingRecyclerAdapter
        .OnBookingClickListener {

    private static final String TAG = UserPersonalTrainingPackagesFragment.class
            .getSimpleName();

    @BindView(R.id.package_list_rv)
    RecyclerView mPackageRv;

    @BindView(R.id.no_packages_layout)
    LinearLayout mNoPackagesLayout;

    @BindView(R.id.enquire_packages_bt)
    BygButton mBuyPackageBt;

    /**
     * Replaced in onCreate by the list from the arguments, which may be null if the key is absent;
     * initViews treats null and empty alike.
     */
    private List<PackagesData> packages = new ArrayList<>();

    public UserPersonalTrainingPackagesFragment() {
        // Required empty public constructor
    }

    /**
     * The supported way to build this fragment: the key written here must match the one read in
     * onCreate, or the fragment will find no packages.
     */
    public static UserPersonalTrainingPackagesFragment newInstance(ArrayList<PackagesData> packages) {
        UserPersonalTrainingPackagesFragment fragment = new UserPersonalTrainingPackagesFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("user_pt_packages_list", packages);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.user_pt_packages_fragment, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Example: a list of three packages shows the recycler with three rows, while a null or
        // zero-size list hides the recycler and shows the no-packages layout instead.
        if (packages != null && packages.size() > 0) {
            mPackageRv.setVisibility(View.VISIBLE);
            mNoPackagesLayout.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager (getActivity());
            mPackageRv.setLayoutManager(layoutManager);

            DashboardPersonalTrainingRecyclerAdapter adapter = new
                    DashboardPersonalTrainingRecyclerAdapter(packages, this);
            mPackageRv.setAdapter(adapter);
        } else {
            mPackageRv.setVisibility(View.GONE);
            mNoPackagesLayout.setVisibility(View.VISIBLE);
            // In the empty state the buy button is offered only when isPaymentGatewayEnabled
            // returns true.
            if (isPaymentGatewayEnabled()) {
                mBuyPackageBt.setVisibility(View.VISIBLE);
            } else {
                mBuyPackageBt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshData(Bundle savedInstanceState) {

    }

    /**
     * Returns null because this screen fetches nothing itself; all its data arrives through the
     * arguments.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Called by the adapter for a tapped row; both ids travel to the detail activity as string
     * extras under "booking_package_id" and "booking_id".
     */
    @Override
    public void onBookingClick(String bookingPackageId, String bookingId) {
        Intent ptPackageDetailIntent = new Intent(getActivity(), PtPackageDetailActivity.class);
        ptPackageDetailIntent.putExtra("booking_package_id", bookingPackageId);
        ptPackageDetailIntent.putExtra("booking_id", bookingId);
        startActivity(ptPackageDetailIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to have been set, as newInstance does; a fragment made with the bare
        // constructor has none, and getArguments() then returns null.
        packages = getArguments().getParcelableArrayList("user_pt_packages_list");
    }

    /**
     * Reached from the empty-state button; it opens PackagesActivity with no extras.
     */
    @OnClick({R.id.enquire_packages_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enquire_packages_bt:
                Intent packageIntent = new Intent(getActivity(), PackagesActivity.class);
                startActivity(packageIntent);
                break;
        }
    }
}
