/*
 * Shows a clickable list of events, one row per Classes item, and reports the tapped event to a
 * listener. onCreateViewHolder inflates a row and installs its click handler. onBindViewHolder
 * writes the event title with its time range. When a row is clicked, the holder reads the
 * adapter's events list at the holder's current position and passes that item to the listener.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeTrialEventListAdapter extends RecyclerView.Adapter {

    private List<Classes> events = new ArrayList<>();
    /**
     * The listener is shared by every row holder and is called from their click handlers.
     */
    private OnEventClickListener listener;

    public FreeTrialEventListAdapter(List<Classes> events, OnEventClickListener listener) {
        this.events = events;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        if (events != null && events.size() > 0) {
            return events.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEventViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEvent((FreeTrialEventListViewHolder) holder, position);
    }

    public void bindEvent(FreeTrialEventListViewHolder holder, int position) {
        // A null event is skipped, leaving the row's previous text in place.
        if (events.get(position) != null) {
            holder.bind(events.get(position));
        }
    }

    public FreeTrialEventListViewHolder createEventViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_free_trial_event_list, parent, false);
        return new FreeTrialEventListViewHolder(view);
    }


    public class FreeTrialEventListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.event_name_tv)
        BygTextView mEventNameTv;

        public FreeTrialEventListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click handler is set once per holder and looks up the item when the click
            // happens. This way it follows whichever event the row currently shows after
            // recycling.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onEventSelected(events.get(getAdapterPosition()));
                }
            });
        }

        public void bind(Classes event) {
            String eventName = event.mTitle;
            String startTime = DateTimeUtils.formatTime(event.mStart);
            String endTime = DateTimeUtils.formatTime(event.mEnd);

            // The title and formatted times are combined. For example, title Yoga with times
            // formatted S and E gives "Yoga ( S-E )".
            String name = eventName + " ( " + startTime + "-" + endTime + " )";
            mEventNameTv.setText(name);
        }
    }


    /**
     * The owner supplies this callback to learn which event a row click picked. It receives the
     * Classes item itself, not its position.
     */
    public interface OnEventClickListener {

        void onEventSelected(Classes classes);
    }
}
