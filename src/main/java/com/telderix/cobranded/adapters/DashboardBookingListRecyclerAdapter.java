/*
 * Lists booked sessions on the dashboard, one row per CheckInSession, showing the name, the date
 * or "Today", and a start-end time range. Each row's cancel view reports the session id and row
 * position to the OnBookingCancelListener given at construction. The list passed in replaces the
 * default empty one, and counting and binding index it directly.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.model.checkin.CheckInSession;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DashboardBookingListRecyclerAdapter extends RecyclerView.Adapter {

    private List<CheckInSession> sessions = new ArrayList<>();
    private OnBookingCancelListener listener;

    public DashboardBookingListRecyclerAdapter(List<CheckInSession> sessions, OnBookingCancelListener listener) {
        this.sessions = sessions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the constructor must be given a non-null list.
        return sessions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((DashboardBookingListViewHolder) holder, position);
    }

    public void bindHolder(final DashboardBookingListViewHolder holder, final int position) {
        // The position is passed on so the cancel callback can say which row was tapped.
        holder.bind(sessions.get(position),position);
    }

    public DashboardBookingListViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_packages_bookings_item, parent, false);
        return new DashboardBookingListViewHolder(view);
    }

    /**
     * Non-static so the cancel click can reach the adapter's listener.
     */
    class DashboardBookingListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.booking_name_tv)
        TextView mBookingNameTv;
        @BindView(R.id.booking_date_tv)
        TextView mBookingDateTv;
        @BindView(R.id.booking_time_tv)
        TextView mBookingTimeTv;
        @BindView(R.id.cancel_booking_tv)
        TextView mBookingCancelTv;

        public DashboardBookingListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final CheckInSession session, final int position) {
            if (session != null) {
                mBookingNameTv.setText(session.mName);
                // Both days are formatted as dd/MM/yyyy strings and compared, so any time on the
                // same calendar day matches; a start at 08:00 checked at 21:00 that day shows
                // "Today".
                String date = DateUtils.formatDate("dd/MM/yyyy", session.mStartTime);
                if (DateUtils.formatDate("dd/MM/yyyy",(new Date().getTime())).equals(date)) {
                    mBookingDateTv.setText("Today");
                } else {
                    mBookingDateTv.setText(date);
                }
                // The end time is always appended, even when it is 0, giving text like "start-end"
                // with no spaces.
                mBookingTimeTv.setText(DateUtils.getTimeString(session.mStartTime) + "-" + DateUtils.getTimeString(session.mEndTime));

                // Each bind replaces the previous listener, so a recycled row reports the session
                // and position captured at its latest bind.
                mBookingCancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onBookingCancel(session.mId,position);
                    }
                });
            }
        }
    }

    public interface OnBookingCancelListener {
        void onBookingCancel(String bookingId,int position);
    }
}
