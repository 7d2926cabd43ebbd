/*
 * Shows gallery items as a grid or list of images and reports taps by position to a listener.
 * RecyclerView creates rows through createGalleryViewHolder, which inflates the item layout, binds
 * the image view and attaches a click handler; bindItem then passes the item at each position to
 * the holder's bind. The adapter's context is used for every Picasso load, and the listener is
 * shared by all rows.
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
import com.telderix.cobranded.model.base.GeneralGalleryItem;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class AboutGymGalleryAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount returns 0 in that case, so no row is created or bound.
     */
    private List<GeneralGalleryItem> galleryItems;
    private Context context;
    /**
     * Called from every row's click handler with the tapped row's adapter position.
     */
    private OnItemClickListener listener;

    public AboutGymGalleryAdapter(List<GeneralGalleryItem> galleryItems, Context context, OnItemClickListener listener) {
        this.galleryItems = galleryItems;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (galleryItems != null) {
            return galleryItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGalleryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GalleryViewHolder) holder, position);
    }

    public void bindItem(GalleryViewHolder holder, int position) {
        // Only null is checked; position comes from RecyclerView, which asks only for positions
        // below getItemCount.
        if (galleryItems != null) {
            GeneralGalleryItem item = galleryItems.get(position);
            holder.bind(item);
        }
    }

    public GalleryViewHolder createGalleryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_gym_gallery_item, parent, false);
        return new GalleryViewHolder(view);
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handler is set once per holder, not per bind, so it reports whichever position
            // the holder occupies when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns the row's current position at click time, not the
                    // position it was last bound with.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(GeneralGalleryItem item) {

            // Only an item with a non-empty URL starts a load; otherwise mImage is left as it is.
            if (item != null && item.mUrl != null && !item.mUrl.isEmpty()) {
                // fit() resizes the image to mImage's laid-out size, with Picasso waiting for
                // layout if the view has not been measured yet.
                Picasso.with(context)
                        .load(item.mUrl)
                        .fit()
                        .into(mImage);
            }

        }
    }



    /**
     * Implemented by the screen that owns the adapter; receives the tapped row's position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
