/*
 * Shows upcoming classes as rows with a title, a color strip, a date, a start-to-end time range
 * and a book button. Times come from each class's millisecond mStart and mEnd and are formatted by
 * DateUtils. Pressing book hands the bound Classes object to the OnClassClickListener given to the
 * constructor. The class list is held by reference, and binding reads from it by position.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.List;

public class HomeUpComingClassesAdapter extends RecyclerView.Adapter {
    private List<Classes> classes;
    private Context context;

    private OnClassClickListener classClickListener;

    public interface OnClassClickListener {
        void onClassClick(Classes classItem);
    }

    /**
     * Stores the list, listener and context as given; none are copied or null-checked here.
     */
    public HomeUpComingClassesAdapter(List<Classes> classes, OnClassClickListener classClickListener, Context context) {
        this.classes = classes;
        this.classClickListener = classClickListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; an empty one already reports 0.
        if (classes != null) {
            return classes.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only creates HomeUpComingClassesHolder.
        bindItem((HomeUpComingClassesHolder) holder, position);
    }

    public void bindItem(HomeUpComingClassesHolder holder, final int position) {
        // Skips binding when the list is null or has shrunk so that the position is out of range.
        if (classes != null && position < classes.size()) {
            holder.bind(classes.get(position));
        }
    }

    public HomeUpComingClassesHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.home_upcoming_item, parent,
                        false);
        return new HomeUpComingClassesHolder(view);
    }

    public class HomeUpComingClassesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        LinearLayout mRootLayout;

        @BindView(R.id.name)
        BygTextView mName;

        @BindView(R.id.date)
        BygTextView mDate;

        @BindView(R.id.time)
        BygTextView mTime;

        @BindView(R.id.date_iw)
        ImageView mDateIw;

        @BindView(R.id.time_iw)
        ImageView mTimeIw;

        @BindView(R.id.book_bt)
        BygButton mBookBt;

        @BindView(R.id.class_indicator_color_view)
        RelativeLayout mClassIndicatorColorLayout;

        public HomeUpComingClassesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The parameter shadows the adapter's classes field, so inside bind the name refers to the
         * single row item.
         */
        public void bind(final Classes classes) {
            if (classes != null) {
                if (classes.mTitle != null) {
                    mName.setText(classes.mTitle);
                }
                // An empty or null mColor leaves the strip's background as it was. A value
                // Color.parseColor accepts, such as "#FF5722", recolors the strip; an unparseable
                // one is logged and also leaves the background unchanged.
                if (!TextUtils.isEmpty(classes.mColor)) {
                    int color = 0;
                    try {
                        color = Color.parseColor(classes.mColor);
                        mClassIndicatorColorLayout.setBackgroundColor(color);
                    } catch (IllegalArgumentException e) {
                        Log.e("unsupported color", e.getMessage());
                    }
                }

                mDate.setText(DateUtils.formatDayMonthYearFromMillis(classes.mStart));
                // The time text joins the two formatted times with a hyphen, start first, then
                // end.
                mTime.setText(DateUtils.formatTimeFromMillis(classes.mStart) + "-" + DateUtils.formatTimeFromMillis(classes.mEnd));
            }
            // Attached outside the null check, so a null row still gets a book button, and
            // pressing it passes null to the listener.
            mBookBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the constructor must be given a listener.
                    classClickListener.onClassClick(classes);
                }
            });
        }
    }
}
