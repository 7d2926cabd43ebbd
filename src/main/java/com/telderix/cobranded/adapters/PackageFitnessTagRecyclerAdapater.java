/*
 * Shows a package's fitness tags as rows in a RecyclerView, one tag name per row. Creating and
 * binding rows forward to public helpers, which inflate the tag layout and pass the tag at each
 * position to the holder.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.model.packagedescription.PackageDescriptionFitnessTags;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class PackageFitnessTagRecyclerAdapater extends RecyclerView.Adapter<PackageFitnessTagRecyclerAdapater.PackageFitnessTagsViewHolder> {

    private List<PackageDescriptionFitnessTags> tags = new ArrayList<>();

    public PackageFitnessTagRecyclerAdapater(List<PackageDescriptionFitnessTags> tags) {
        // The list must not be null, because getItemCount calls size on it with no check.
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public PackageFitnessTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PackageFitnessTagsViewHolder holder, int position) {
        bindTag(holder, position);
    }


    public void bindTag(PackageFitnessTagsViewHolder holder, int position) {
        // Null entries are passed straight through here; the holder's bind is what checks for
        // them.
        holder.bind(tags.get(position));
    }

    public PackageFitnessTagsViewHolder inflateViewHolder(ViewGroup parent , int viewType){

        // The row is inflated without attaching, since the RecyclerView adds it to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.package_fitness_tag_item, parent, false);

        return new PackageFitnessTagsViewHolder(itemView);
    }


    public class PackageFitnessTagsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.fitness_tag_name_tv)
        TextView mFitnessTagNameTv;

        public PackageFitnessTagsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        public void bind(PackageDescriptionFitnessTags tag){

            // A null tag sets nothing, so the text stays as it was inflated or last bound.
            if(tag!=null) {
                mFitnessTagNameTv.setText(tag.mFitnessTagName);
            }


        }
    }
}
