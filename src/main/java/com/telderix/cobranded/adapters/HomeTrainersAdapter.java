/*
 * Shows trainers as rows with a photo and a name, and hands the tapped trainer to an
 * OnTrainerClickListener. A trainer without an image URL gets a built-in drawable chosen by
 * mGender. The holder reads the adapter's trainers, context and listener fields directly, so every
 * row shares the same state.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.images.CircleTransform;
import com.telderix.cobranded.model.trainers.Trainer;
import com.telderix.cobranded.ragefitnessgym.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeTrainersAdapter extends RecyclerView.Adapter {

    /**
     * Both getItemCount and the row click handler treat a null list as no data.
     */
    private List<Trainer> trainers;
    private Context context;
    private OnTrainerClickListener trainerClickListener;

    public HomeTrainersAdapter(List<Trainer> trainers, Context context, OnTrainerClickListener trainerClickListener) {
        this.trainers = trainers;
        this.context = context;
        this.trainerClickListener = trainerClickListener;
    }

    public interface OnTrainerClickListener {
        void onTrainerClick(Trainer trainer);
    }

    @Override
    public int getItemCount() {
        if (trainers != null) {
            return trainers.size();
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
        // The cast holds because createItemViewHolder only returns HomeTrainerHolder.
        bindItem((HomeTrainerHolder) holder, position);
    }

    public void bindItem(HomeTrainerHolder holder, final int position) {
        // The bounds check skips binding when the list is null or has shrunk below this position.
        if (trainers != null && position < trainers.size()) {
            holder.bind(trainers.get(position));
        }
    }

    public HomeTrainerHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.home_trainer_item, parent,
                        false);
        return new HomeTrainerHolder(view);
    }

    public class HomeTrainerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;

        @BindView(R.id.name)
        TextView mName;

        public HomeTrainerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the trainer up by getAdapterPosition at click time rather than by a
                    // captured position, so the click follows the holder's current place in the
                    // adapter.
                    if (trainerClickListener != null && trainers != null) {
                        trainerClickListener.onTrainerClick(trainers.get(getAdapterPosition()));
                    }
                }
            });
        }

        public void bind(Trainer trainer) {
            if (trainer != null) {
                if (trainer.mImageUrl != null && !trainer.mImageUrl.isEmpty()) {
                    // Both NO_CACHE policies make Picasso skip its memory and disk caches, so the
                    // photo is fetched again on every bind.
                    Picasso.with(context).load(trainer.mImageUrl)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .transform(new CircleTransform()).into(mImage);
                } else {
                    // mGender 0 selects the female placeholder; any other value, such as 1,
                    // selects the male one.
                    if (trainer.mGender == 0) {
                        mImage.setImageResource(R.drawable.female_trainer);
                    } else {
                        mImage.setImageResource(R.drawable.male_trainer);
                    }

                }

                // A null name leaves whatever text the recycled view last showed.
                if (trainer.mName != null) {
                    mName.setText(trainer.mName);
                }
            }
        }
    }
}
