/*
 * Shows a row of day cells and keeps one of them marked as selected. The selection is a single
 * shared index, starting at 0, that every holder reads during bind() to choose the selected or
 * unselected text colour. Tapping a cell marks it at once, tells the listener its position, stores
 * the new index and redraws every row. The redraw turns the previously selected cell back to the
 * unselected colour. Callers can also set the index themselves, but must call refresh() afterwards
 * for the change to be drawn.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.upcomingclasses.DayModel;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class DayRecyclerAdapter extends RecyclerView.Adapter<DayRecyclerAdapter.DayViewHolder> {

    /**
     * This is the only selection state, shared by all holders. Its default of 0 marks the first
     * day until something else is chosen.
     */
    private int selectedPosition = 0;
    private List<DayModel> days = new ArrayList<>();
    private Context context;
    private DayRecyclerAdapter.OnDayClickListener listener;

    public DayRecyclerAdapter(List<DayModel> modelList, Context context, DayRecyclerAdapter.OnDayClickListener listener) {
        this.days = modelList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dayadapter_item, viewGroup, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        holder.bind(days.get(position), position);
    }



    public class DayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.day_tv)
        BygTextView mDayTv;
        @BindView(R.id.day_rl)
        RelativeLayout mDayRl;

        public DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(DayModel dayModel, int position) {
            if (dayModel != null) {
                mDayTv.setText("" + dayModel.getDay());
                // The holder's current adapter position is compared with the selected index, so
                // which cell is highlighted depends on where the holder sits now, not on the
                // position passed in.
                if (selectedPosition == getAdapterPosition()) {
                    mDayTv.setSelected(true);
                    mDayTv.setTextColor(context.getResources().getColor(R.color.date_text_selected_color));
                } else {
                    mDayTv.setSelected(false);
                    mDayTv.setTextColor(context.getResources().getColor(R.color.date_text_unselected_color));
                }

                // The position is captured at bind time. A tap reports the index the cell had when
                // it was last bound.
                mDayRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDayTv.setSelected(true);
                        mDayTv.setTextColor(context.getResources().getColor(R.color.date_text_selected_color));
                        // The listener runs before selectedPosition is updated, so a listener that
                        // calls getSelectedPosition() still sees the old day.
                        listener.onDayClick(position);
                        selectedPosition = position;
                        // Rebinding every row clears the highlight on the previously selected
                        // cell. Without this, two cells could look selected.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Only stores the index and does not redraw. Call refresh() afterwards to update the
     * highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the same stored index as getSelectedPosition().
     */
    public int getCurrentPosition() {
        return selectedPosition;
    }

    public interface OnDayClickListener {
        void onDayClick(int position);
    }
}
