/*
 * Shows the member's attendance history as a list, newest first, loaded a page at a time. onCreate
 * builds the presenter and the list, then loadData asks for the first page for the span from time
 * 0 to now. As the user scrolls, the scroll listener asks for further pages. The presenter answers
 * through showAttendanceHistory, which replaces the list, or showRefreshedAttendanceHistory, which
 * appends to it. The adapter shares the attendances list, so each change is followed by
 * notifyDataSetChanged.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.AttendanceHistoryAdapter;
import com.telderix.cobranded.attendance.AttendanceHistoryPresenter;
import com.telderix.cobranded.attendance.AttendanceHistoryView;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.layoutmanager.LoadMoreScrollListener;
import com.telderix.cobranded.comparators.AttendanceHistoryComparator;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.attendancehistory.AttendanceHistoryResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AttendanceActivity extends BaseActivity implements AttendanceHistoryView {

    /**
     * Page size: each request asks for this many entries, and the offset grows by the same amount
     * per page.
     */
    private static final int TAKE_ATTENDANCE = 10;

    @BindView(R.id.attendance_history_rv)
    RecyclerView mAttendanceRv;
    @BindView(R.id.pagination_layout)
    RelativeLayout mPaginationLayout;
    @BindView(R.id.no_attendance_tv)
    BygTextView mNoAttendanceTv;

    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<AttendanceHistoryResponse.Attendance> attendances = new ArrayList<>();
    private AttendanceHistoryAdapter adapter;
    private AttendanceHistoryPresenter presenter;
    /**
     * Number of entries requested so far, which the scroll listener reads to know where the next
     * page starts.
     */
    private int attendanceOffset;
    private String startTime;
    private String endTime;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    // The whole attendance history up to now, a page at a time
    @Override
    public void loadData() {
        // The window is fixed in epoch milliseconds when loading starts, so later pages query the
        // same span and are not shifted by new check-ins.
        startTime = "0";
        endTime = "" + new Date().getTime();
        // The first page covers offsets 0 to 9, so the next page request begins at 10.
        attendanceOffset = TAKE_ATTENDANCE;
        presenter.loadAttendanceHistory(startTime, endTime, "0", "" + TAKE_ATTENDANCE);
    }

    /**
     * The offset comes from the scroll listener. The counter is bumped before the request, so
     * after the first extra page it reads 20, then 30. The pagination spinner stays visible until
     * showRefreshedAttendanceHistory hides it.
     */
    private void loadMoreAttendance(int offset) {
        attendanceOffset += TAKE_ATTENDANCE;
        mPaginationLayout.setVisibility(View.VISIBLE);
        presenter.refreshAttendanceHistory(startTime, endTime, "" + offset, "" + TAKE_ATTENDANCE);
    }

    private void initPresenter() {
        presenter = new AttendanceHistoryPresenter(new ApiRequestManager(this), this);
    }

    private void setupRecyclerView() {
        adapter = new AttendanceHistoryAdapter(attendances);
        mAttendanceRv.addItemDecoration(new RecyclerDividerDecoration(this));
        mAttendanceRv.setLayoutManager(new LinearLayoutManager(this));
        mAttendanceRv.setAdapter(adapter);
        mAttendanceRv.addOnScrollListener(scrollListener);
    }

    // Newest first
    private void sortAttendances() {
        Collections.sort(attendances, Collections.reverseOrder(new AttendanceHistoryComparator()));
    }

    /**
     * As a field initializer, this listener exists before onCreate runs setupRecyclerView, which
     * attaches it.
     */
    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener() {
        @Override
        protected int getRequestedCount() {
            return attendanceOffset;
        }

        @Override
        protected void loadMore(int offset) {
            loadMoreAttendance(offset);
        }
    };

    @Override
    public void showAttendanceHistory(AttendanceHistoryResponse response) {
        // Leads see a message in place of the history, and the list is left untouched. A response
        // with a false status also changes nothing.
        if (response.mIsLead) {
            showUserAsLead(getString(R.string.user_lead_checkin_list_message));
        } else if (response.mStatus) {
            // Clearing first makes a reload replace the list instead of duplicating entries
            // already shown.
            attendances.clear();
            if (response.mAttendanceList != null) {
                attendances.addAll(response.mAttendanceList);
                sortAttendances();
            }
            adapter.notifyDataSetChanged();
            // The empty-state text appears only when the reloaded list has no entries.
            mNoAttendanceTv.setVisibility(attendances.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showRefreshedAttendanceHistory(AttendanceHistoryResponse response) {
        // The spinner is hidden whatever the outcome. A null, failed or empty page leaves the list
        // as it was.
        mPaginationLayout.setVisibility(View.GONE);
        if (response != null && response.mStatus && response.mAttendanceList != null && response.mAttendanceList.size() > 0) {
            attendances.addAll(response.mAttendanceList);
            sortAttendances();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyState() {
        mNoAttendanceTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        setToolbarTitle(getString(R.string.attendance_title));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);

        // Order matters: the presenter must exist before loadData uses it, and the adapter must
        // exist before any response tries to notify it.
        initPresenter();
        setupRecyclerView();
        loadData();
    }
}
