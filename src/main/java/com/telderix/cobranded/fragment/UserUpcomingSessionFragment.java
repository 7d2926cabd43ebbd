/*
 * Shows the member's upcoming booked sessions and lets them cancel one. initViews creates the
 * presenter and immediately requests the listing, which arrives in showCheckInListing, where it is
 * sorted and handed to the adapter. A cancel tap from the adapter stores the row position, asks
 * for confirmation and sends the cancel request. showCheckInResult then removes the stored row
 * when the server reports success.
 */
package com.telderix.cobranded.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telderix.cobranded.adapters.DashboardBookingListRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.CheckInSessionComparator;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.checkin.CheckInListingData;
import com.telderix.cobranded.model.checkin.CheckInSession;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.checkin.CheckInPresenter;
import com.telderix.cobranded.checkin.CheckInView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserUpcomingSessionFragment extends BaseFragment implements DashboardBookingListRecyclerAdapter.OnBookingCancelListener, CheckInView {

    private static final String TAG = UserUpcomingSessionFragment.class.getSimpleName();
    /**
     * Starts empty and is replaced by the listing; it stays empty for lead accounts and failed
     * responses.
     */
    private List<CheckInSession> sessions = new ArrayList<>();
    private CheckInPresenter presenter;
    private DashboardBookingListRecyclerAdapter adapter;
    /**
     * Row picked for cancellation, kept from onBookingCancel until showCheckInResult; a second
     * cancel tap before the result replaces it.
     */
    private int position;

    @BindView(R.id.booking_list_rv)
    RecyclerView mBookingRv;

    public UserUpcomingSessionFragment() {
        // Required empty public constructor
    }

    public static UserUpcomingSessionFragment newInstance() {
        UserUpcomingSessionFragment fragment = new UserUpcomingSessionFragment();
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_booking_fragment, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initPresenter();
    }

    @Override
    public void refreshData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showCheckInListing(CheckInListingData response) {

        if (response.mIsLead) {
            showMessage(getActivity().getString(R.string.user_lead_user_sessions_message));
        } else if (response.mStatus) {

            // The list may be null here; the check below leaves the recycler unset in that case
            // and for an empty list.
            this.sessions = response.mSessions;

            if (sessions != null && sessions.size() > 0) {
                // Sorted in place with CheckInSessionComparator before the adapter sees it.
                Collections.sort(sessions, new CheckInSessionComparator());
                setupRecyclerView();
            }
        }
    }

    @Override
    public void showCheckInResult(CommonResponse response) {
        // The server message is shown whether or not the cancel succeeded.
        showToast(response.mMessage);
        if (response.mStatus) {
            // A non-empty list means setupRecyclerView has run, so adapter is set, and the check
            // against position keeps remove in range. Example: with 3 sessions and stored position
            // 1 the middle row is removed, while a stored position of 3 leaves the list untouched.
            if (sessions != null && sessions.size() > 0 && sessions.size() > position) {
                sessions.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The adapter supplies the row position along with the id; only the id goes to the server.
     */
    @Override
    public void onBookingCancel(String bookingId, int position) {
        this.position = position;
        showCancelDialog(bookingId);
    }

    @Override
    public void navigateToSignIn() {
        showUnauthorizedAlert();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    private void showCancelDialog(final String bookingId) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                getActivity());
        // Not cancelable, so the user must pick Yes or No; only Yes sends the cancel request.
        builder.setMessage(getActivity().getString(R.string.cancel_booking_dialogue_title)).setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        cancelSession(bookingId);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Alert");
        alertDialog.show();
    }

    private void initPresenter() {
        // The listing is requested as part of view setup, so each run of initViews fetches a fresh
        // listing.
        presenter = new CheckInPresenter(new ApiRequestManager(getActivity()), this);
        presenter.getCheckInListing();
    }

    private void cancelSession(String bookingId) {
        presenter.cancelBooking(bookingId);
    }

    /**
     * Reached only from showCheckInListing, after a non-empty sorted list has arrived.
     */
    private void setupRecyclerView() {
        mBookingRv.addItemDecoration(new RecyclerDividerDecoration(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager (getActivity());
        mBookingRv.setLayoutManager(layoutManager);
        adapter = new DashboardBookingListRecyclerAdapter(sessions, this);
        mBookingRv.setAdapter(adapter);
    }
}
