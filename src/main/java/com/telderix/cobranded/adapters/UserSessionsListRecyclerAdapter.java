/*
 * Shows a list of booked sessions in a RecyclerView. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder hands the session at a position to the holder's bind, which
 * fills the name, date, time range and cancelled tag. There is a single view type, so every holder
 * is a UserSessionListViewHolder, which the cast in onBindViewHolder relies on.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.model.usersessions.UserSessionsResponse;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class UserSessionsListRecyclerAdapter extends RecyclerView.Adapter {


    private ArrayList<UserSessionsResponse.Sessions> sessions = new ArrayList<>();
    public UserSessionsListRecyclerAdapter(ArrayList<UserSessionsResponse.Sessions> sessions){
        // The passed list is kept by reference rather than copied; null yields an item count of 0.
        this.sessions = sessions;
    }
    @Override
    public int getItemCount() {
        if(sessions != null && sessions.size() > 0){
            return sessions.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSessionViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindSessionViewHolder((UserSessionListViewHolder)holder,position);
    }

    public void bindSessionViewHolder(UserSessionListViewHolder holder, int i) {
        // A null entry is skipped, leaving the recycled row showing whatever it last displayed.
        if(sessions.get(i)!=null){
            holder.bind(sessions.get(i),i);
        }

    }
    public UserSessionListViewHolder createSessionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_sessions_recyclerview_item,parent,false);
        return new UserSessionListViewHolder(view);
    }

     public class UserSessionListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.booking_name_tv)
        TextView mBookingNameTv;
       @BindView(R.id.booking_date_tv)
       TextView mBookingDateTv;
       @BindView(R.id.booking_time_tv)
       TextView mBookingTimeTv;
         @BindView(R.id.canceled_booking_tag_tv)
         TextView mBookingCancelledTagTv;
        public UserSessionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bind(UserSessionsResponse.Sessions session, int i){
            if(session!=null) {
                // A null name leaves the previous text in place.
                if (session.mName != null) {
                    mBookingNameTv.setText(session.mName);
                }

                // The date reads "Today" when the start time and the current clock format to the
                // same dd/MM/yyyy string; otherwise the formatted date itself is shown.
                String date = DateUtils.formatDate("dd/MM/yyyy", session.mStartTime);
                if (DateUtils.formatDate("dd/MM/yyyy", new Date().getTime()).equals(date)) {
                    mBookingDateTv.setText("Today");
                } else {
                    mBookingDateTv.setText(date);
                }
                mBookingTimeTv.setText(DateUtils.formatTime(session.mStartTime) + "-" + DateUtils.formatTime(session.mEndTime));
                // mClassStatus true hides the cancelled tag and false shows it; both branches set
                // visibility, so a recycled row does not keep the previous session's state.
                if(session.mClassStatus){
                    mBookingCancelledTagTv.setVisibility(View.GONE);
                }else {
                    mBookingCancelledTagTv.setVisibility(View.VISIBLE);
                }
            }
        }
     }
}
