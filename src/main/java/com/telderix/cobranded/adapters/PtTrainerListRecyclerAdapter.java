/*
 * Shows each PtTrainer in the given list as one row and puts the trainer's name in the text view
 * of the fitness tag item layout. onCreateViewHolder and onBindViewHolder forward to public
 * helpers, which build and fill the nested PtTrainerListViewHolder.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.model.packagedescription.PtTrainer;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class PtTrainerListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PtTrainer> trainers;

    public PtTrainerListRecyclerAdapter(List<PtTrainer> trainers) {
        this.trainers = trainers;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindHolder never reads from a null list.
        if(trainers != null && trainers.size() > 0)
            return trainers.size();

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PtTrainerListViewHolder) holder, position);
    }

    public void bindHolder(PtTrainerListViewHolder holder, int position){
        // Positions come from the RecyclerView and stay below getItemCount, so get stays within
        // the list.
        holder.bind(trainers.get(position));
    }

    public PtTrainerListViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_fitness_tag_item, parent, false);
        return new PtTrainerListViewHolder(view);
    }

    /**
     * Static, so the holder keeps no reference to the adapter and gets everything it shows through
     * bind.
     */
    public static class PtTrainerListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.fitness_tag_name_tv)
        TextView mFitnessTagNameTv;

        public PtTrainerListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null trainer skips the update and leaves whatever text the view already holds.
         */
        public void bind(PtTrainer trainer){
            if(trainer != null)
                mFitnessTagNameTv.setText(trainer.mPtTrainerName);
        }
    }
}
