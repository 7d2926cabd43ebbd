/*
 * Lists the packages chosen for a free trial, one row per package with its name and a cross
 * button. Pressing the cross only reports the row's position to the OnRemoveListener given to the
 * constructor. The adapter never removes anything itself, so the caller must change the shared
 * list and notify the adapter. The list is held by reference, not copied.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.packages.Packages;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class FreeTrialSelectedPackagesRecyclerAdapter extends RecyclerView.Adapter {

    private List<Packages> selectedPackages = new ArrayList<>();
    private OnRemoveListener removeListener;

    /**
     * Receives the position passed to the row's latest bind, not a position looked up at click
     * time.
     */
    public interface OnRemoveListener {
        void onRemove(int position);
    }

    public FreeTrialSelectedPackagesRecyclerAdapter(List<Packages> selectedPackages, OnRemoveListener removeListener) {
        this.selectedPackages = selectedPackages;
        this.removeListener = removeListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        if (selectedPackages != null && selectedPackages.size() > 0) {
            return selectedPackages.size();
        } else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only creates
        // FreeTrialSelectedPackagesViewHolder instances.
        bindItem((FreeTrialSelectedPackagesViewHolder) holder, position);
    }

    public void bindItem(FreeTrialSelectedPackagesViewHolder holder, final int position) {
        // Null elements are skipped, leaving the recycled row's previous name and cross listener
        // in place.
        if (selectedPackages.get(position) != null) {
            holder.bind(selectedPackages.get(position), position);
        }

    }

    public FreeTrialSelectedPackagesViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_package_free_trial,
                        parent, false);
        return new FreeTrialSelectedPackagesViewHolder(view);
    }


    public class FreeTrialSelectedPackagesViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.package_name_tv)
        BygTextView mPackageNameTv;

        @BindView(R.id.cross_ibt)
        ImageButton mCrossIbt;

        public FreeTrialSelectedPackagesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Each bind replaces the cross button's listener, so a recycled holder never reports a
         * position from an earlier row.
         */
        public void bind(Packages packages, final int position) {
            mPackageNameTv.setText(packages.mName);
            mCrossIbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the constructor must receive a listener.
                    removeListener.onRemove(position);
                }
            });
        }


    }
}
