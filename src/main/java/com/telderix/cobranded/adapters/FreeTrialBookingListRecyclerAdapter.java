/*
 * Shows a list of free-trial bookings, one row per FreeTrialBooking, with name, date, time and an
 * optional trainer line. onCreateViewHolder inflates a row, and onBindViewHolder passes the
 * booking at that position to the holder's bind. Null bookings are skipped. The holder chooses
 * between the booked event's own name and times, or a generic label with the booking's date-time.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.model.freetrialpackage.FreeTrialBookingListResponse;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeTrialBookingListRecyclerAdapter extends RecyclerView.Adapter {

    private List<FreeTrialBookingListResponse.FreeTrialBooking> bookings = new ArrayList<>();


    public FreeTrialBookingListRecyclerAdapter(List<FreeTrialBookingListResponse.FreeTrialBooking> bookings) {
        this.bookings = bookings;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0 rows.
        if (bookings != null && bookings.size() > 0) {
            return bookings.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBookingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBooking((FreeTrialBookingListViewHolder) holder, position);
    }

    public void bindBooking(FreeTrialBookingListViewHolder holder, int position) {
        // A null entry in the list is skipped, so its row keeps whatever it showed before.
        FreeTrialBookingListResponse.FreeTrialBooking booking = bookings.get(position);
        if (booking != null) {
            holder.bind(booking);
        }
    }

    public FreeTrialBookingListViewHolder createBookingViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_free_trial_list, parent, false);
        return new FreeTrialBookingListViewHolder(view);
    }


    public class FreeTrialBookingListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.booking_name_tv)
        TextView mBookingNameTv;
        @BindView(R.id.booking_date_tv)
        TextView mBookingDateTv;
        @BindView(R.id.booking_time_tv)
        TextView mBookingTimeTv;
        @BindView(R.id.trainer_tv)
        TextView mTrainerTv;
        @BindView(R.id.trainer_layout)
        RelativeLayout mTrainerLayout;

        public FreeTrialBookingListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(FreeTrialBookingListResponse.FreeTrialBooking booking) {
            // When the booking has an event with a name, the row shows the event name and its
            // start-end range. For example, a start formatted S and an end formatted E show "S-E".
            if (booking.mFreeTrialEvent != null && booking.mFreeTrialEvent.mEventName != null) {
                mBookingNameTv.setText(booking.mFreeTrialEvent.mEventName);
                mBookingTimeTv.setText(DateTimeUtils.formatTime(booking.mFreeTrialEvent.mStartTime) + "-" + DateTimeUtils.formatTime(booking.mFreeTrialEvent.mEndTime));
            } else {
                // Without a named event, the row falls back to a fixed title and the single time
                // taken from the booking's own date-time.
                mBookingNameTv.setText("Free Trial");
                mBookingTimeTv.setText(DateTimeUtils.formatTime(booking.mDateTime));
            }

            // The date always comes from the booking's date-time, whichever branch set the name
            // and time.
            String date = DateTimeUtils.formatDate("dd/MM/yyyy", booking.mDateTime);
            mBookingDateTv.setText(date);

            // The trainer section appears only when both the trainer object and its name are
            // present. The else branch hides it again, so a recycled row cannot keep a previous
            // trainer.
            if (booking.mFreeTrialTrainer != null && booking.mFreeTrialTrainer.mTrainerName != null) {
                mTrainerLayout.setVisibility(View.VISIBLE);
                mTrainerTv.setText("Trainer Assign - " + booking.mFreeTrialTrainer.mTrainerName);
            } else {
                mTrainerLayout.setVisibility(View.GONE);
            }
        }
    }
}
