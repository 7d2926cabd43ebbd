/*
 * Lists the personal trainers of a package in a RecyclerView, with each row showing a round photo
 * and a name. Row creation and binding forward to public helpers, which pass each non-null trainer
 * to the holder's bind. The holder is static, so the image loader reads a Context from a static
 * field that the constructor sets.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.images.CircleTransform;
import com.telderix.cobranded.model.packagedescription.PtTrainer;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class PackageDescriptionPTTrainerAdapter extends RecyclerView.Adapter<PackageDescriptionPTTrainerAdapter.PackageDescriptionPTTrainerViewHolder>{

    private List<PtTrainer> trainers = new ArrayList<>();
    /**
     * Shared by every instance: each constructor call replaces it, so all holders load images with
     * the context given most recently.
     */
    private static Context context;

    public PackageDescriptionPTTrainerAdapter(List<PtTrainer> ptTrainerList,Context context){
        trainers = ptTrainerList;
        PackageDescriptionPTTrainerAdapter.context = context;
    }

    @Override
    public int getItemCount() {

        // A null trainer list yields zero rows, which keeps bindTrainer from ever being called on
        // it.
        if(trainers!=null && trainers.size()>0) {
            return trainers.size();
        }

        return 0;
    }

    @Override
    public PackageDescriptionPTTrainerAdapter.PackageDescriptionPTTrainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(PackageDescriptionPTTrainerAdapter.PackageDescriptionPTTrainerViewHolder holder, int position) {
        bindTrainer(holder,position);
    }


    public void bindTrainer(PackageDescriptionPTTrainerViewHolder holder,int position){
        // Null trainers are skipped, so bind can read their fields without a null check.
        if(trainers.get(position)!=null) {
            holder.bind(trainers.get(position));
        }
    }

    public PackageDescriptionPTTrainerViewHolder inflateViewHolder(ViewGroup parent, int viewType){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.package_description_personal_trainer_list_item, parent, false);
            return new PackageDescriptionPTTrainerViewHolder(view);
    }

    static class PackageDescriptionPTTrainerViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView mTrainerIw;

        @BindView(R.id.name)
        BygTextView mTrainerNameTv;

        public PackageDescriptionPTTrainerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        public void bind(PtTrainer trainer){

           // A null or empty URL falls back to the bundled trainer drawable; otherwise Picasso
           // loads the image asynchronously, passes it through CircleTransform and sets it on the
           // view.
           if(trainer.mPtTrainerImageUrl!=null && !trainer.mPtTrainerImageUrl.isEmpty()){
                    Picasso.with(context)
                            .load(trainer.mPtTrainerImageUrl)
                            .transform(new CircleTransform())
                            .into(mTrainerIw);
            }else{
                mTrainerIw.setImageResource(R.drawable.male_trainer);
            }

            // TextUtils.isEmpty covers both null and empty names, and either one shows as "NA".
            if(TextUtils.isEmpty(trainer.mPtTrainerName)){
                mTrainerNameTv.setText("NA");
            }else{
                mTrainerNameTv.setText(trainer.mPtTrainerName);
            }
        }
    }
}
