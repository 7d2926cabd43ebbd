/*
 * Lists the signed-in member's past sessions over a window of recent months and loads more of them
 * as the user scrolls. initViews creates the presenter and layout manager, and loadUserSessions
 * requests the first page. showUserSessions installs the adapter and scroll listener. The scroll
 * listener calls loadMoreSessions, whose results come back through showRefreshedSessions and are
 * appended to the same list. pageOffset is shared between the request methods and the scroll
 * listener to decide when another page may be asked for.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.UserSessionsListRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.usersessions.UserSessionsResponse;
import com.telderix.cobranded.usersessions.UserSessionsPresenter;
import com.telderix.cobranded.usersessions.UserSessionsView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class UserPreviousBookingListFragment extends BaseFragment implements UserSessionsView {

    private static final String TAG = UserPreviousBookingListFragment.class.getSimpleName();

    /**
     * Holds every loaded session; the first page replaces it and later pages are appended to it.
     */
    private ArrayList<UserSessionsResponse.Sessions> sessions = new ArrayList<>();
    private UserSessionsPresenter presenter;
    private LinearLayoutManager layoutManager;
    private UserSessionsListRecyclerAdapter adapter;
    /**
     * Item count at which the next page may be requested; it grows by one page size each time a
     * page is asked for.
     */
    private int pageOffset;

    @BindView(R.id.booking_list_rv)
    RecyclerView mBookingRv;

    @BindView(R.id.pagination_progress_layout)
    RelativeLayout mPaginationProgressLayout;

    public UserPreviousBookingListFragment() {
        // Required empty public constructor
    }

    public static UserPreviousBookingListFragment newInstance(boolean isActiveClasses) {
        UserPreviousBookingListFragment fragment = new UserPreviousBookingListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_active_classes", isActiveClasses);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_booking_fragment, container, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter must exist before loadUserSessions or loadMoreSessions is called; both do
        // nothing while it is null.
        initPresenter();
        layoutManager = new LinearLayoutManager (getActivity());
    }

    @Override
    public void refreshData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showUserSessions(UserSessionsResponse response) {
        // Lead accounts get a message and no list; a non-lead response with a false status leaves
        // the screen unchanged.
        if (response.mIsLead) {
            showMessage(getActivity().getString(R.string.user_no_member_message));
        } else if (response.mStatus) {
            // The response list becomes the backing list, so later pages are appended into it.
            sessions = response.mSessionsList;
            setupRecyclerView(false);
        }
    }

    @Override
    public void showRefreshedSessions(UserSessionsResponse response) {
        // A null or failed response changes nothing, and the pagination progress layout keeps
        // whatever visibility the scroll listener gave it.
        if (response != null && response.mStatus) {

            if (response.mSessionsList != null && response.mSessionsList.size() > 0) {
                sessions.addAll(response.mSessionsList);
            }
            mPaginationProgressLayout.setVisibility(View.GONE);
            // The new rows were added to the list object passed to the adapter in
            // setupRecyclerView, which is why a full data-set refresh follows.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the first page: skip and take come from integer resources, and the range runs from
     * a date usersessionstotalpreviousmonth months back, passed through getDateWithTime with 0, 0,
     * 0, up to now, all sent as millisecond timestamps in strings.
     */
    public void loadUserSessions() {
        if (presenter != null) {
            // Resetting pageOffset to one page size makes the scroll listener wait until that many
            // rows are present before asking for more.
            pageOffset = getResources().getInteger(R.integer.takesessioninit);
            String skipSession = "" + getResources().getInteger(R.integer.skipsessionsinit);
            String takeSession = "" + getResources().getInteger(R.integer.takesessioninit);

            long toDate = new Date().getTime();
            long fromDate = DateUtils.getDateWithTime(DateUtils.getDateBeforeMonths(getResources().getInteger(R.integer.usersessionstotalpreviousmonth)), 0, 0, 0).getTime();
            presenter.getUserSessions(""+fromDate, ""+toDate, skipSession, takeSession);
        }
    }

    @Override
    public void clearUserSession() {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * skipSessions is the current row count, so each request continues where the loaded rows end.
     */
    private void loadMoreSessions(String skipSessions) {

        if (presenter != null) {
            // Raised before the request is sent, so further scroll events that fire while the page
            // loads fail the totalItemCount >= pageOffset test and do not request the same page
            // again.
            this.pageOffset = pageOffset + getResources().getInteger(R.integer.takesessioninit);
            String takeSessions = "" + getResources().getInteger(R.integer.takesessioninit);
            long toDate = new Date().getTime();
            long fromDate = DateUtils.getDateWithTime(DateUtils.getDateBeforeMonths(getResources().getInteger(R.integer.usersessionstotalpreviousmonth)), 0, 0, 0).getTime();
            presenter.getMoreUserSessions(""+fromDate, ""+toDate, skipSessions, takeSessions);
        }
    }

    /**
     * Runs on each successful first-page response, and the adapter is built on the current
     * sessions list.
     */
    private void setupRecyclerView(boolean isActiveClass) {
        mBookingRv.addItemDecoration(new RecyclerDividerDecoration(getActivity()));
        mBookingRv.setLayoutManager(layoutManager);
        adapter = new UserSessionsListRecyclerAdapter(sessions);
        mBookingRv.setAdapter(adapter);
        mBookingRv.addOnScrollListener(scrollListener);
    }

    private void initPresenter() {
        presenter = new UserSessionsPresenter(new ApiRequestManager(getActivity()), this);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager != null) {
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Example with a page size of 10: after the first page pageOffset is 10, and once
                // the last of 10 rows is visible (first visible 4 plus 6 visible children) the
                // next page is requested with skip "10" and pageOffset becomes 20. If that page
                // returns only 5 rows, the total of 15 stays below 20, so loading stops. The
                // firstVisibleItem >= 0 check rules out NO_POSITION when no row is laid out.
                if ((totalItemCount >= pageOffset) && ((visibleItemCount + firstVisibleItem >= totalItemCount) && firstVisibleItem >= 0)) {
                    mPaginationProgressLayout.setVisibility(View.VISIBLE);
                    loadMoreSessions("" + totalItemCount);
                }
            }
        }
    };
}
