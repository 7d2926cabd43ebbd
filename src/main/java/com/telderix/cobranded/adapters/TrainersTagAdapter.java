/*
 * Shows trainer tags as plain text labels, with one layout and no click handling. createHolder
 * inflates trainer_tag_item, and bindHolder passes the tag at the position to the holder, which
 * writes the tag's name.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.trainers.TrainerTag;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class TrainersTagAdapter extends RecyclerView.Adapter {
    /**
     * Null is treated as an empty list by getItemCount and bindHolder.
     */
    private List<TrainerTag> tags;


    public TrainersTagAdapter(List<TrainerTag> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags != null ? tags.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TrainerTagViewHolder) holder, position);

    }

    public void bindHolder(TrainerTagViewHolder holder, int position) {
        // Positions outside the list are ignored, leaving the row unchanged.
        if (tags != null && position < tags.size()) {
            holder.bind(tags.get(position));
        }
    }

    public TrainerTagViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_tag_item, parent, false);
        return new TrainerTagViewHolder(view);
    }

    public class TrainerTagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        BygTextView mName;

        public TrainerTagViewHolder(View itemView) {
            super(itemView);
            // Fills mName through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);


        }


        public void bind(TrainerTag trainerTag) {
            // A null tag or null name leaves the label's previous text in place.
            if (trainerTag != null && trainerTag.mName != null) {
                mName.setText(trainerTag.mName);

            }

        }


    }

}
