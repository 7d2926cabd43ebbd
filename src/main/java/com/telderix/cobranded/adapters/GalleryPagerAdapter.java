/*
 * Pages a list of gallery items as zoomable images. instantiateItem inflates a page, has Picasso
 * load the item's URL into its PhotoView, adds the page to the container and returns the view
 * itself as the page key. isViewFromObject then matches that key by identity, and destroyItem
 * removes the same view.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.telderix.cobranded.model.base.GeneralGalleryItem;
import com.telderix.cobranded.ragefitnessgym.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {
    private List<GeneralGalleryItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public GalleryPagerAdapter(List<GeneralGalleryItem> items, Context context) {
        // Replaces the default empty list, so a null argument leaves items null and getCount then
        // reports 0.
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = inflater.inflate(R.layout.gym_images, container, false);
        PhotoView imageView = layout.findViewById(R.id.gym_image);

        // Images are scaled to 512 by 512 pixels and center-cropped, so non-square sources lose
        // their edges.
        Picasso
                .with(context).load(items.get(position).mUrl).resize(512, 512).centerCrop().into(imageView);

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }
}
