/*
 * Builds onboarding pages from three parallel sources, an image resource array plus heading and
 * description strings, where page n uses entry n of each. Views are created and attached in
 * instantiateItem and removed in destroyItem.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderix.cobranded.ragefitnessgym.R;

public class OnboardingPagerAdapter extends PagerAdapter {

    private String[] headings;
    private String[] descriptions;
    private TypedArray images;
    private Context context;

    public OnboardingPagerAdapter(TypedArray images, String[] headings, String[] descriptions, Context context) {
        this.images = images;
        this.headings = headings;
        this.descriptions = descriptions;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_onboarding, container, false);

        ImageView imageView = itemView.findViewById(R.id.image);
        // getResourceId falls back to 0 when the entry at this index is not a resource reference.
        imageView.setImageResource(images.getResourceId(position, 0));

        TextView headingTv = itemView.findViewById(R.id.heading);
        headingTv.setText(headings[position]);

        TextView descriptionTv = itemView.findViewById(R.id.description);
        descriptionTv.setText(descriptions[position]);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of item_onboarding to be a FrameLayout; any other root
        // type throws ClassCastException here.
        container.removeView((FrameLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The page count comes from headings alone, so images and descriptions must hold at least
        // as many entries or instantiateItem fails on the missing index.
        return headings != null ? headings.length : 0;
    }
}
