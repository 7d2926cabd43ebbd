/*
 * Lists upcoming classes with a title, a start-end time and an optional colour strip, and reports
 * Book button taps to an OnClassClickListener along with the Classes item the row was bound to.
 * Unlike the trainer adapters, it has no null or range checks on the list. The constructor
 * therefore needs a non-null list, and positions come only from RecyclerView.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class UpcomingClassesRecyclerAdapter extends RecyclerView.Adapter {
    private static final String TAG = "UpcomingClassesRecyclerAdapter";
    /**
     * The ArrayList initialiser is always overwritten by the constructor, so it never serves as a
     * default.
     */
    private List<Classes> classes = new ArrayList<>();
    private OnClassClickListener listener;
    private Context context;

    public UpcomingClassesRecyclerAdapter(List<Classes> classes, OnClassClickListener listener, Context context) {
        this.classes = classes;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((UpcomingClassesHolder) holder, position);
    }

    public void bindHolder(UpcomingClassesHolder holder, int position) {
        // No bounds check; this relies on RecyclerView only asking for positions below
        // getItemCount.
        holder.bind(classes.get(position));
    }

    public UpcomingClassesHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_classes_item, parent, false);
        return new UpcomingClassesHolder(view);
    }

    public interface OnClassClickListener {
        /**
         * Receives the exact Classes object captured when the row was bound.
         */
        void onBookClick(Classes classItem);
    }

    public class UpcomingClassesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.class_name_tv)
        BygTextView mClassNameTv;
        @BindView(R.id.timing_tv)
        BygTextView mClassTimingTv;
        @BindView(R.id.remaining_seats_tv)
        BygTextView mRemainingSeatsTv;
        @BindView(R.id.book_bt)
        BygButton mBookBt;
        @BindView(R.id.class_indicator_color_view)
        View mclassColorIndicatorView;

        public UpcomingClassesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(final Classes classItem) {
            if (classItem != null) {

                mClassNameTv.setText(classItem.mTitle);
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException otherwise. An empty colour or a failed parse leaves the
                // strip in the app's primary colour and only logs the error.
                mclassColorIndicatorView.setBackgroundResource(R.color.colorPrimary);
                if(!TextUtils.isEmpty(classItem.mColor)) {
                    try {
                        int color = Color.parseColor(classItem.mColor);
                        mclassColorIndicatorView.setBackgroundColor(color);
                    } catch (IllegalArgumentException e) {
                        Log.e("unsupported color", e.getMessage());
                    }
                }
                // Start and end are formatted separately and joined with "-" and no spaces, giving
                // "<start>-<end>".
                mClassTimingTv.setText(DateUtils.formatTimeFromMillis(classItem.mStart) + "-"
                        + DateUtils.formatTimeFromMillis(classItem.mEnd));
            }
            // A new listener is set on every bind, replacing the old one, so a recycled row's
            // button reports the item it currently shows. This happens even when classItem is
            // null.
            mBookBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookClick(classItem);
                }
            });

        }

    }
}
