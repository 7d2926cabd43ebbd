/*
 * Shows the list of packages in a RecyclerView and reports taps back through
 * PackageSelectionListener. Each row shows the name, price, description and up to two fitness
 * tags. The adapter keeps the list and the listener; the holder is an inner class so that its
 * click handler can read both, looking up the tapped package by the holder's current adapter
 * position.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.packages.FitnessTags;
import com.telderix.cobranded.model.packages.Packages;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class PackageListRecyclerViewAdapter extends RecyclerView.Adapter<PackageListRecyclerViewAdapter.PackageListViewHolder>{

    private List<Packages> packages = new ArrayList<>();
    private PackageSelectionListener listener;

    public PackageListRecyclerViewAdapter(PackageSelectionListener listener, List<Packages> packagesList) {
        this.listener = listener;
        // Neither argument is copied or checked. getItemCount calls size directly, so the list
        // must not be null, and a tap calls the listener, so it must be set before any row is
        // clicked.
        this.packages = packagesList;
    }


    public interface PackageSelectionListener {
        void onPackageSelected(Packages packages);
    }


    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public PackageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(PackageListViewHolder holder, int position) {
        bindPackage(holder,position);
    }



    public void bindPackage(PackageListViewHolder holder, int position){
        holder.bind(packages.get(position));
    }

    public PackageListViewHolder inflateViewHolder(ViewGroup parent , int viewType){
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.package_list_item, parent, false);

        return new PackageListViewHolder(itemView);
    }


    public class PackageListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.package_name_tv)
        BygTextView mPackageNameTv;

        @BindView(R.id.package_start_price_tv)
        BygTextView mPackageStartingPriceTv;

        @BindView(R.id.package_details_tv)
        BygTextView mPackageDetailsTv;


        @BindView(R.id.fitness_tag_first)
        BygTextView mFitnessTagFirstTv;

        @BindView(R.id.fitness_tag_second)
        BygTextView mFitnessTagSecondTv;

        @BindView(R.id.fitness_tag_third)
        BygTextView mFitnessTagThirdTv;


        @BindView(R.id.root_details_rl)
        RelativeLayout rootDetailsRl;

        public PackageListViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // The click listener is attached once per holder, when it is created, and it resolves
            // the package at tap time rather than at bind time, so it stays correct after rows
            // move.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder's position is not known, for example after its
                    // item was removed and before the next layout; skipping it avoids calling get
                    // with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onPackageSelected(packages.get(getAdapterPosition()));
                }
            });
        }


        public void bind(Packages packages){

            if(packages!=null) {
                // Casting to int drops any fraction, so a lowest price of 1499.99 shows as "₹
                // 1499".
                int lowestPrice = (int)packages.mLowestPrice;
                mPackageStartingPriceTv.setText("\u20B9"+" "+lowestPrice);
                mPackageNameTv.setText(packages.mName);

                // INVISIBLE is used rather than GONE, so a missing description still takes up its
                // space in the layout.
                if(packages.mDescription!=null){
                    mPackageDetailsTv.setVisibility(View.VISIBLE);
                    mPackageDetailsTv.setText(packages.mDescription);
                }else{
                    mPackageDetailsTv.setVisibility(View.INVISIBLE);
                }

                List<FitnessTags> fitnessTags = packages.mFitnessTagsList;

                if(fitnessTags!=null && fitnessTags.size()>0){


                    // Only the first two tags are written, even when there are more; the third tag
                    // view is not changed in this branch.
                    if(fitnessTags.size()>=2){
                        mFitnessTagFirstTv.setVisibility(View.VISIBLE);
                        mFitnessTagSecondTv.setVisibility(View.VISIBLE);
                        mFitnessTagFirstTv.setText(fitnessTags.get(0).mFitnessTagName);
                        mFitnessTagSecondTv.setText(fitnessTags.get(1).mFitnessTagName);
                    }else if(fitnessTags.size()==1){
                        mFitnessTagFirstTv.setVisibility(View.VISIBLE);
                        mFitnessTagSecondTv.setVisibility(View.GONE);
                        mFitnessTagFirstTv.setText(fitnessTags.get(0).mFitnessTagName);
                    }

                }else{
                    // With no tags, all three tag views are hidden but keep their space.
                    mFitnessTagFirstTv.setVisibility(View.INVISIBLE);
                    mFitnessTagSecondTv.setVisibility(View.INVISIBLE);
                    mFitnessTagThirdTv.setVisibility(View.INVISIBLE);
                }

            }

        }
    }
}
