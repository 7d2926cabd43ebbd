/*
 * Lists check-in events with name, date and time range, and sends a tapped event's name, QR code
 * and id to an OnCheckInEventClickListener. bind skips null entries. bindEvent fills the row and
 * sets a new click listener on the root layout each time, capturing that event. A start or end
 * value of 0 counts as absent and is shown as NA instead of being passed to DateUtils.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.checkin.CheckInEventResponse;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;

public class CheckInEventListRecyclerAdapter extends RecyclerView.Adapter<CheckInEventListRecyclerAdapter.CheckInEventListViewHolder> {

    private ArrayList<CheckInEventResponse.CheckInEvents> events = new ArrayList<>();

    private OnCheckInEventClickListener listener;

    /**
     * Replaces the empty default with the caller's list reference.
     */
    public CheckInEventListRecyclerAdapter(ArrayList<CheckInEventResponse.CheckInEvents> events, OnCheckInEventClickListener listener) {
        this.events              = events;
        this.listener            = listener;
    }

    @Override
    public CheckInEventListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return this.inflateViewHolder(parent, viewType); }

    @Override
    public void onBindViewHolder(CheckInEventListViewHolder holder, int position) { this.bind(holder, position); }

    @Override
    public int getItemCount() { return events != null && events.size() >0 ? events.size() : 0; }

    public class CheckInEventListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.booking_name_tv)
        BygTextView mBookingNameTv;

        @BindView(R.id.booking_date_tv)
        BygTextView mBookingDateTv;

        @BindView(R.id.booking_time_tv)
        BygTextView mBookingTimeTv;

        @BindView(R.id.root_view)
        LinearLayout mLinearLayout;

        public CheckInEventListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindEvent(CheckInEventResponse.CheckInEvents event){
            mBookingNameTv.setText(event.mEventName);

            // A zero start date shows NA for the date.
            mBookingDateTv.setText(event.mStartDate != 0 ? DateUtils.formatDayMonthYearFromMillis(event.mStartDate) : "NA");

            // The time range needs both ends: if either is 0, the whole range shows NA, so a set
            // start with an end of 0 gives NA rather than half a range.
            if(event.mStartDate != 0 && event.mEndDate != 0){
                String startTime = DateUtils.formatTimeFromMillis(event.mStartDate);
                String endTime   = DateUtils.formatTimeFromMillis(event.mEndDate);

                mBookingTimeTv.setText(startTime + " - " + endTime);
            }else{
                mBookingTimeTv.setText("NA");
            }

            // This is replaced on every bind, so a recycled row reports the event it currently
            // shows. The listener is called without a null check.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCheckInEventClick(event.mEventName, event.mQrCode, event.mEventId);
                }
            });
        }
    }

    /**
     * Null entries are skipped, leaving a recycled holder's previous text and click listener in
     * place.
     */
    public void bind(CheckInEventListViewHolder holder, int position) {
        if (events.get(position) != null) {
            holder.bindEvent(events.get(position));
        }
    }

    public CheckInEventListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View eventListItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_in_event_list_item, parent, false);
        return new CheckInEventListViewHolder(eventListItem);
    }

    public interface OnCheckInEventClickListener{
        void onCheckInEventClick(String eventName, String qrCode, String eventId);
    }
}
