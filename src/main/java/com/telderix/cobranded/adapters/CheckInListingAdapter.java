/*
 * Feeds a RecyclerView with check-in rows, each inflated from checkin_listing_item with its views
 * bound through ButterKnife. On bind, a row shows the session name, a date or date-time range, and
 * a tag whose text, colour and outline drawable differ for packages versus sessions and for PT
 * versus regular. The adapter's list, listener and context are shared with the non-static inner
 * holder, which uses them for tag resources and to pass the tapped item to the listener.
 * onCreateViewHolder and onBindViewHolder only delegate to createHolder and bindHolder.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.checkin.AllCheckIn;
import com.telderix.cobranded.model.checkin.CheckInSession;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.List;

public class CheckInListingAdapter extends RecyclerView.Adapter {
    private OnCheckInClickListener listener;
    private List<AllCheckIn> checkIns;
    private Context context;

    public CheckInListingAdapter(List<AllCheckIn> checkIns, OnCheckInClickListener listener, Context context) {
        this.checkIns = checkIns;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Loads the outline drawable used for package tags; API 21+ uses the overload taking a theme,
     * passed as null, while older devices use the single-argument form.
     */
    private Drawable getDefaultDrawable() {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = context.getResources().getDrawable(R.drawable.square_outline_drawable, null);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.square_outline_drawable);
        }
        return drawable;
    }

    /**
     * Same loading as getDefaultDrawable, but for the green outline used on session tags.
     */
    private Drawable getGreenDrawable() {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = context.getResources().getDrawable(R.drawable.square_outline_green, null);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.square_outline_green);
        }
        return drawable;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return checkIns != null ? checkIns.size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((CheckInHolder)holder,position);
    }

    public void bindHolder(final CheckInListingAdapter.CheckInHolder holder, final int position) {
        // A null list or a position past its end binds nothing, so the row keeps whatever a
        // recycled holder last showed instead of throwing.
        if(checkIns != null && position < checkIns.size()) {
            holder.bind(checkIns.get(position));
        }
    }

    public CheckInListingAdapter.CheckInHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies only layout params, and RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkin_listing_item, parent, false);
        return new CheckInListingAdapter.CheckInHolder(view);
    }

    public interface OnCheckInClickListener {
        void onCheckInClick(AllCheckIn checkIn);
    }

    /**
     * Non-static so it can read the adapter's listener, checkIns and context.
     */
    public class CheckInHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.name)
        BygTextView mName;
        @BindView(R.id.datetime)
        BygTextView mDateTime;
        @BindView (R.id.package_session_tag_tv)
        BygTextView mPackageOrSessionTagTv;

        public CheckInHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is picked by the holder's current adapter position at tap time, not
                    // the position it was bound with.
                    if(listener != null && checkIns != null) {
                        listener.onCheckInClick(checkIns.get(getAdapterPosition()));
                    }
                }
            });
        }

        public void bind(AllCheckIn checkIn) {
            // With no session, nothing is set and all three views keep their earlier text.
            CheckInSession session = checkIn.mCheckInSession;
            if(session != null) {
                // The name view is only overwritten when a name exists.
                if(session.mName != null) {
                    mName.setText(session.mName);
                }

                StringBuilder builder = new StringBuilder();
                // Packages show only the start date, and their tag uses the package_tag colour
                // with the default outline.
                if(checkIn.mIsPackage) {
                    mDateTime.setText(DateUtils.getDateString(session.mStartTime));

                    // mIsPt is a Boolean, so it is null-checked before unboxing; null is treated
                    // as not PT.
                    if(checkIn.mCheckInSession.mIsPt != null && checkIn.mCheckInSession.mIsPt) {
                        mPackageOrSessionTagTv.setText(context.getResources().getString(R.string.pt_package_text));
                    } else {
                        mPackageOrSessionTagTv.setText(context.getResources().getString(R.string.package_text));
                    }

                    int textColor;
                    // getColor with a theme argument exists from API 23; earlier versions use the
                    // one-argument form.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textColor = context.getResources().getColor(R.color.package_tag, null);
                    } else {
                        textColor = context.getResources().getColor(R.color.package_tag);
                    }
                    mPackageOrSessionTagTv.setTextColor(textColor);
                    // setBackground exists from API 16; older devices fall back to
                    // setBackgroundDrawable.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                        mPackageOrSessionTagTv.setBackground(getDefaultDrawable());
                    }else{
                        mPackageOrSessionTagTv.setBackgroundDrawable(getDefaultDrawable());
                    }
                } else {
                    // Sessions show "date | start", adding " - end" when an end time is set; with
                    // mEndTime 0 the text stops after the start time.
                    builder.append(DateUtils.getDateString(session.mStartTime) + " | ");
                    builder.append(DateUtils.getTimeString(session.mStartTime));
                    if(session.mEndTime != 0) {
                        builder.append(" - " + DateUtils.getTimeString(session.mEndTime));
                    }
                    mDateTime.setText(builder.toString());

                    int textColor;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textColor = context.getResources().getColor(R.color.session_tag, null);
                    } else {
                        textColor = context.getResources().getColor(R.color.session_tag);
                    }

                    if(checkIn.mCheckInSession.mIsPt != null && checkIn.mCheckInSession.mIsPt) {
                        mPackageOrSessionTagTv.setText(context.getResources().getString(R.string.pt_session_text));
                    } else {
                        mPackageOrSessionTagTv.setText(context.getResources().getString(R.string.session_text));
                    }
                    mPackageOrSessionTagTv.setTextColor(textColor);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                        mPackageOrSessionTagTv.setBackground(getGreenDrawable());
                    }else{
                        mPackageOrSessionTagTv.setBackgroundDrawable(getGreenDrawable());
                    }
                }
            }
        }
    }
}
