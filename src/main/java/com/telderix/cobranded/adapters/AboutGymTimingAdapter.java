/*
 * Lists opening times as rows of day and time text. RecyclerView gets the count from getItemCount,
 * creates rows through createTimingViewHolder, which inflates the item layout and binds its two
 * text views, and fills them through bindTiming, which passes the AboutGymTiming at that position
 * to the holder's bind. A null list, or a position outside it, binds nothing.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.aboutgym.AboutGymTiming;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class AboutGymTimingAdapter extends RecyclerView.Adapter {

    /**
     * May be null; every reader checks for that before use.
     */
    private List<AboutGymTiming> timings;

    public AboutGymTimingAdapter(List<AboutGymTiming> timings) {
        this.timings = timings;
    }

    @Override
    public int getItemCount() {
        if (timings != null) {
            return timings.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTimingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTiming((TimingViewHolder) holder, position);
    }

    public void bindTiming(TimingViewHolder holder, int position) {

        // Guards both a null list and a position at or past the end: with 7 timings, positions 0
        // to 6 are bound.
        if (timings != null && position < timings.size()) {
            holder.bind(timings.get(position));
        }
    }

    public TimingViewHolder createTimingViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_gym_timing_item, parent, false);
        return new TimingViewHolder(view);
    }



    public class TimingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.day)
        BygTextView mDay;

        @BindView(R.id.time)
        BygTextView mTime;


        public TimingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(AboutGymTiming timing) {

            // Each text view is set only when its value is non-null; a null timing or null field
            // leaves that view as it is.
            if (timing != null) {

                if (timing.mTiming != null) {
                    mTime.setText(timing.mTiming);
                }

                if (timing.mDay != null) {
                    mDay.setText(timing.mDay);
                }
            }
        }
    }
}
