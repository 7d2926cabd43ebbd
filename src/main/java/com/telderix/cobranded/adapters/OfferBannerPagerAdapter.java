/*
 * Shows offer banners as swipeable pages, each an image loaded by URL that opens the banner's
 * redirect link when tapped. The pager calls instantiateItem to build and attach a page view, uses
 * that same view as the page key, and calls destroyItem to detach it again.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.telderix.cobranded.model.offerbanner.OfferBannerResponse;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class OfferBannerPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<OfferBannerResponse.Banners> banners = new ArrayList<>();

    public OfferBannerPagerAdapter(Context context, List<OfferBannerResponse.Banners> banners) {
        this.context = context;
        // The caller's list replaces the default empty one and is kept by reference, so later
        // changes to it change the page count the pager sees.
        this.banners = banners;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflates without attaching so the view can be added explicitly below and returned as the
        // page key that isViewFromObject compares by identity.
        View view = inflater.inflate(R.layout.offer_banner_item, container, false);

        ImageView imageView = view.findViewById(R.id.offer_banner_iw);

        final OfferBannerResponse.Banners banner = banners.get(position);
        // fit() scales the image to the ImageView's measured size.
        Picasso.with(context).load(banner.mImageUrl).fit().into(imageView);

        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null redirect URL leaves the tap doing nothing.
                if (!TextUtils.isEmpty(banner.mRedirectUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.mRedirectUrl));
                    // Only open the link when some activity can handle it
                    if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0)
                        context.startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
