/*
 * Lists the classes on one selected day in sorted order, shows an empty-state layout when there
 * are none, and opens a booking confirmation dialog when a class's book action is tapped.
 * newInstance stores the day and a page position, and onCreate reads them back. initViews fetches
 * immediately only for position 0. For other positions, fetchUpcomingClasses must be called from
 * outside, since it is public and nothing else here calls it. A fetch creates the presenter and
 * requests the day's range, and showUpcomingClasses then either fills the RecyclerView or shows
 * the empty layout.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.UpcomingClassesRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.UpcomingClassComparator;
import com.telderix.cobranded.model.bookclasses.BookClassRequest;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.upcomingclasses.UpcomingClassPresenter;
import com.telderix.cobranded.upcomingclasses.UpcomingClassView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UpcomingClassesListFragment extends BaseFragment implements UpcomingClassesRecyclerAdapter.OnClassClickListener, UpcomingClassView {

    private static final String TAG = "UpcomingClassesListFragment";
    @BindView(R.id.upcoming_classes_rv)
    RecyclerView mUpcomingClassesRv;
    @BindView(R.id.empty_upcoming_class_rl)
    RelativeLayout mEmptyUpcomingClassesRl;
    /**
     * Set only in fetchUpcomingClasses, so it stays null until a fetch has happened; getPresenter
     * and bookClass both read it.
     */
    private UpcomingClassPresenter presenter;
    private Date selectedDate;
    /**
     * Page index read in onCreate; it only decides whether initViews fetches.
     */
    private int position;

    public static UpcomingClassesListFragment newInstance(Date date, int position) {
        Bundle args = new Bundle();
        args.putSerializable("selected_date", date);
        args.putInt("position", position);
        UpcomingClassesListFragment fragment = new UpcomingClassesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.upcoming_classes_fragment, container, false);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only the first page loads its classes right away
        if (position == 0) {
            fetchUpcomingClasses();
        }
    }

    @Override
    public void showCommonResult(CommonResponse response) {
        showToast(response.mMessage);
    }

    @Override
    public void onBookClick(Classes aClass) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The dialog is shown through the child fragment manager, which ties it to this fragment.
        // It receives the tapped class together with a fixed source string.
        ConfirmBookingDialogFragment confirmBookingDialogFragment = ConfirmBookingDialogFragment.newInstance(aClass, "confirm_booking_from_upcoming_classes_screen");
        confirmBookingDialogFragment.show(ft, TAG);
    }

    @Override
    public void showUpcomingClasses(UpcomingClassResponse response) {
        // A false status, a null list and an empty list all end in the same state: the empty
        // layout is visible and the list is hidden.
        if (response.mStatus) {
            List<Classes> classesList = new ArrayList<>();
            if (response.mUpcomingClassList != null && response.mUpcomingClassList.size() > 0) {
                // Copies into a new list so that sorting does not reorder the response's own list.
                for (Classes classes : response.mUpcomingClassList) {
                    classesList.add(classes);
                }
                if (classesList.size() > 0) {
                    Collections.sort(classesList, new UpcomingClassComparator());
                    showClasses(classesList);
                } else {
                    mEmptyUpcomingClassesRl.setVisibility(View.VISIBLE);
                    mUpcomingClassesRv.setVisibility(View.GONE);
                }
            } else {
                mEmptyUpcomingClassesRl.setVisibility(View.VISIBLE);
                mUpcomingClassesRv.setVisibility(View.GONE);
            }
        } else {
            mEmptyUpcomingClassesRl.setVisibility(View.VISIBLE);
            mUpcomingClassesRv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a fresh layout manager and adapter on every call, replacing any earlier list instead of
     * adding to it.
     */
    private void showClasses(List<Classes> classes) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mUpcomingClassesRv.setLayoutManager(layoutManager);
        UpcomingClassesRecyclerAdapter adapter = new UpcomingClassesRecyclerAdapter(classes, this, getActivity());
        mUpcomingClassesRv.setAdapter(adapter);
    }

    public void fetchUpcomingClasses() {
        // Range covers the selected day from 00:00 to 23:00
        Date startDate = DateUtils.getDateWithTime(selectedDate, 0, 0, 0);
        Date endDate = DateUtils.getDateWithTime(selectedDate, 23, 0, 0);
        // Both bounds are sent as epoch milliseconds in decimal text. With hours 0 and 23 they
        // normally sit 23 × 3,600,000 = 82,800,000 ms apart.
        long startTime = startDate.getTime();
        long endTime = endDate.getTime();
        // Builds a new presenter on each fetch, replacing the one that getPresenter returns.
        presenter = new UpcomingClassPresenter(new ApiRequestManager(getActivity()), this);
        presenter.loadUpcomingClasses(startTime + "", endTime + "");
    }

    @Override
    public void refreshData(Bundle refreshBundle) {

    }

    /**
     * Builds the booking request from the class's own id, times and capacity. The name falls back
     * to the title when mName is null or empty, so a class with a null name and the title "Yoga"
     * is booked as "Yoga". Call fetchUpcomingClasses first, because that is where presenter is
     * set.
     */
    public void bookClass(Classes classes) {
        BookClassRequest bookClassRequest = new BookClassRequest();
        bookClassRequest.mClassId = classes.mId;
        bookClassRequest.mStartTime = classes.mStart;
        bookClassRequest.mEndTime = classes.mEnd;
        bookClassRequest.mTotalCapacity = classes.mCapacity;
        bookClassRequest.mClassName = TextUtils.isEmpty(classes.mName) ? classes.mTitle : classes.mName;
        presenter.bookClass(classes.mId, bookClassRequest);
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
        // Arguments must come from newInstance. The date is read here so it is ready before
        // initViews uses it through fetchUpcomingClasses.
        selectedDate = (Date) getArguments().getSerializable("selected_date");
        position = getArguments().getInt("position");
    }
}
