/*
 * Lists trainers with one row layout showing a name, a gender and start-year line, and a picture,
 * and hands the tapped Trainer to an OnTrainerClickListener. createHolder always inflates
 * trainer_item, and bindHolder passes the Trainer at the position to TrainerHolder.bind. The
 * holder's click handler reads the shared trainers list again when tapped. The context field is
 * used only in the picture chain inside bind.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.trainers.Trainer;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.images.CircleTransform;
import com.telderix.cobranded.utils.DateUtils;

import java.util.List;

public class TrainersListingAdapter extends RecyclerView.Adapter {

    /**
     * Null counts as zero items; bindHolder also skips positions at or past its size.
     */
    private List<Trainer> trainers;
    private Context context;
    private OnTrainerClickListener listener;


    public TrainersListingAdapter(List<Trainer> trainers, Context context, OnTrainerClickListener listener) {
        this.trainers = trainers;
        // Held for the Picasso chain in bind, which is the only place it is read.
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return trainers != null ? trainers.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TrainerHolder) holder, position);

    }

    public void bindHolder(TrainerHolder holder, int position) {
        if (trainers != null && position < trainers.size()) {
            holder.bind(trainers.get(position));
        }
    }

    public TrainerHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout because getItemViewType is not
        // overridden.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_item, parent, false);
        return new TrainerHolder(view);
    }

    public class TrainerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trainerName)
        BygTextView mTrainerName;
        @BindView(R.id.trainerInfo)
        BygTextView mTrainerInfo;
        @BindView(R.id.image)
        ImageView mImage;

        public TrainerHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through
            // TrainersListingAdapter$TrainerHolder_ViewBinding before any bind call.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are skipped when no listener or no list was supplied. The Trainer is
                    // looked up at tap time at index getAdapterPosition().
                    if (listener != null && trainers != null) {
                        listener.onTrainerClick(trainers.get(getAdapterPosition()));
                    }
                }
            });


        }


        public void bind(final Trainer trainer) {
            if (trainer != null) {
                // A null name keeps whatever text the recycled row held.
                if (trainer.mName != null) {
                    mTrainerName.setText(trainer.mName);
                }

                // The info line is built as gender name, " | ", then "Training Since " and the
                // start year. For example, a start year of 7 yields "<gender name> | Training
                // Since 7".
                String gender = DateUtils.getGenderName(trainer.mGender) + " | ";
                String start = "Training Since " + trainer.mStartYear;
                mTrainerInfo.setText(gender + start);

                // A non-empty mImageUrl is passed to the Picasso chain together with a CircleTransform
                // and mImage. Otherwise a built-in drawable is chosen: gender 0 gives
                // female_trainer and any other value gives male_trainer.
                if (trainer.mImageUrl != null && !trainer.mImageUrl.isEmpty()) {
                    Picasso.with(context).load(trainer.mImageUrl).transform(new CircleTransform()).fit().into(mImage);

                } else if (trainer.mGender == 0) {
                    mImage.setImageResource(R.drawable.female_trainer);
                } else {
                    mImage.setImageResource(R.drawable.male_trainer);
                }
            }

        }


    }

    public interface OnTrainerClickListener {
        void onTrainerClick(Trainer trainer);
    }
}
