/*
 * Shows gym images as a list of thumbnails loaded by Picasso from each VrImage's mImageUrl.
 * Tapping an image hands its URL to the OnImageClickListener supplied at construction. The image
 * list is kept by reference, so its size drives the row count directly.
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

import com.telderix.cobranded.images.CircleTransform;
import com.telderix.cobranded.model.gymvrimages.VrImageResponse;
import com.telderix.cobranded.ragefitnessgym.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoogleVrImageRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this initial list with its argument; a null argument gives zero
     * rows.
     */
    private List<VrImageResponse.VrImage> images = new ArrayList<>();
    private Context context;
    private OnImageClickListener imageClickListener;

    public interface OnImageClickListener {
        void onImageClick(String imageUrl);
    }

    public GoogleVrImageRecyclerAdapter(List<VrImageResponse.VrImage> images, Context context,
                                        OnImageClickListener imageClickListener) {
        this.images = images;
        this.context = context;
        this.imageClickListener = imageClickListener;
    }

    @Override
    public int getItemCount() {
        // Only null needs special handling, because an empty list already reports size 0.
        if (images != null) {
            return images.size();
        } else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns
        // GoogleVrImageRecyclerAdapterViewHolder.
        bindItem((GoogleVrImageRecyclerAdapterViewHolder) holder, position);
    }

    public void bindItem(GoogleVrImageRecyclerAdapterViewHolder holder, final int position) {
        // The position always lies below getItemCount, so the get stays in range while the list is
        // unchanged.
        holder.loadImage(images.get(position).mImageUrl);
    }

    public GoogleVrImageRecyclerAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.google_vr_images_item,
                        parent, false);
        return new GoogleVrImageRecyclerAdapterViewHolder(view);
    }

    public class GoogleVrImageRecyclerAdapterViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.gym_image_iw)
        ImageView mGymImageView;

        public GoogleVrImageRecyclerAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void loadImage(final String imageUrl) {
            // fit() sizes the decoded image to the ImageView's measured bounds, which defers
            // loading until the view has been laid out.
            Picasso.with(context).load(imageUrl)
                    .transform(new CircleTransform()).fit().into(mGymImageView);
            // The listener is attached to the image view, not the whole row, and rebinding
            // replaces it, so a click reports the URL from the latest bind.
            mGymImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageClickListener.onImageClick(imageUrl);
                }
            });
        }
    }
}
