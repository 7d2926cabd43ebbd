/*
 * Shows a list of loyalty point statement entries as a vertical timeline in a RecyclerView. The
 * RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder to fill it; both
 * forward to public helpers, which hand the entry and its position to the holder. The holder is an
 * inner class so that it can read the adapter's list size when deciding which timeline connectors
 * to hide.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementLog;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyPointsStatementRecyclerAdapter extends RecyclerView.Adapter<LoyaltyPointsStatementRecyclerAdapter.LoyaltyPointsStatementViewHolder> {

    private List<LoyaltyStatementLog> statementLogs = new ArrayList<>();


    public LoyaltyPointsStatementRecyclerAdapter(List<LoyaltyStatementLog> statementLogs) {
        // The given list is held by reference, not copied, and may be null because getItemCount
        // guards against it.
        this.statementLogs =  statementLogs;

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind call ever indexes into it.
        if(statementLogs!=null && statementLogs.size()>0) {
            return statementLogs.size();
        }
        return 0;
    }

    @Override
    public LoyaltyPointsStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(LoyaltyPointsStatementViewHolder holder, int position) {
        bindStatementItem(holder,position);
    }


    public void bindStatementItem(LoyaltyPointsStatementViewHolder holder,int position){
        // Null entries are skipped, so the holder's bind never receives a null log.
        if(statementLogs.get(position)!=null){
            holder.bind(statementLogs.get(position),position);
        }
    }

    public LoyaltyPointsStatementViewHolder inflateViewHolder(ViewGroup parent,int viewType){
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so that the item layout's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loyality_points_statement_item, parent, false);

        return new LoyaltyPointsStatementViewHolder(itemView);
    }


    public class LoyaltyPointsStatementViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.up_view)
        View mUpView;

        @BindView(R.id.down_view)
        View mDownView;

        @BindView(R.id.loyality_points_tv)
        BygTextView mLoyaltyPointsTv;

        @BindView(R.id.loyality_points_date_tv)
        BygTextView mLoyaltyPointCreatedDateTv;

        @BindView(R.id.loyality_points_details_tv)
        BygTextView mLoyaltyPointsDetailsTv;

        @BindView(R.id.timeline_tv)
        BygTextView mLoyaltyPointsTimeLineTv;

        public LoyaltyPointsStatementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        // Hides the timeline connector above the first item and below the last one
        private void updateLineVisibility(int position){

            if(position == 0){
                mUpView.setVisibility(View.GONE);
            }else{
                mUpView.setVisibility(View.VISIBLE);
            }

            // For three entries, row 0 hides the upper line, row 2 hides the lower one and row 1
            // keeps both; a single entry hides both.
            if(position == statementLogs.size()-1){
                mDownView.setVisibility(View.GONE);
            }else{
                mDownView.setVisibility(View.VISIBLE);
            }
        }

        public void bind(LoyaltyStatementLog statementLog,int position){
            // Each field is written only when present: a null point count or text, or a creation
            // time of zero, leaves that view untouched. For 120 points the text reads "120
            // Points".
            if(statementLog.mLoyaltyPoints!=null){
                mLoyaltyPointsTv.setText(statementLog.mLoyaltyPoints+" Points");
            }

            if(statementLog.mText!=null){
                mLoyaltyPointsDetailsTv.setText(statementLog.mText);
            }

            if(statementLog.mCreatedAt!=0){
                String dateString = DateUtils.formatDate("dd MMM, yyyy", statementLog.mCreatedAt);
                mLoyaltyPointCreatedDateTv.setText(dateString);
            }

            updateLineVisibility(position);


        }
    }

}
