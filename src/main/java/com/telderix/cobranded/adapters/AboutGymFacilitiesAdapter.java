/*
 * Shows a list of facility tags as rows, each with a name and an image loaded from a URL.
 * RecyclerView asks getItemCount for the size, creates rows through createFacilityViewHolder,
 * which inflates the item layout and binds its views, and fills them through bindFacility, which
 * hands the tag at that position to the holder's bindTag. A null list is shown as an empty list.
 * The context given to the constructor is shared by every holder to start image loads.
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
import com.telderix.cobranded.model.base.GeneralDescriptionTag;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class AboutGymFacilitiesAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount and bindFacility both check for that, so a null list yields zero
     * rows and no binding.
     */
    private List<GeneralDescriptionTag> facilityTags;
    private Context context;

    public AboutGymFacilitiesAdapter(List<GeneralDescriptionTag> facilityTags, Context context) {
        this.facilityTags = facilityTags;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        if (facilityTags != null) {
            return facilityTags.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFacilityViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFacility((FacilityViewHolder) holder, position);
    }

    public void bindFacility(FacilityViewHolder holder, int position) {

        // position <= size - 1 is the same as position < size: with 3 tags, positions 0 to 2 are
        // bound, and an empty list gives -1, so nothing is bound.
        if (facilityTags != null && (position <= (facilityTags.size() - 1))) {
            GeneralDescriptionTag tag = facilityTags.get(position);
            holder.bindTag(tag);
        }
    }

    public FacilityViewHolder createFacilityViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_gym_facility_item, parent, false);
        return new FacilityViewHolder(view);
    }



    /**
     * An inner (non-static) class, so bindTag can read the enclosing adapter's context when it
     * starts an image load.
     */
    public class FacilityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;

        @BindView(R.id.name)
        BygTextView mName;

        public FacilityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTag(GeneralDescriptionTag tag) {
            // A null tag leaves both views untouched, and so does a null name for mName.
            if (tag != null) {

                if (tag.mName != null) {
                    mName.setText(tag.mName);
                }

                // Only a non-null, non-empty URL starts a load; otherwise mImage is not touched.
                if (tag.mImageUrl != null && !tag.mImageUrl.isEmpty()) {
                    // Picasso loads the URL in the background and sets the result on mImage when
                    // it arrives.
                    Picasso.with(context)
                            .load(tag.mImageUrl)
                            .into(mImage);
                }
            }

        }
    }
}
