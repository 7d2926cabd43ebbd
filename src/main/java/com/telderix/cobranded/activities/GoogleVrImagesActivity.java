/*
 * Shows panoramic images in a large viewer, with a horizontal strip of thumbnails below it. On
 * creation it fetches the image list through VrImagePresenter, which answers in showVrImages.
 * Enabled images that have a URL are sorted; the first is loaded into the viewer and all of them
 * feed the strip. Tapping a thumbnail loads its URL through the same Picasso target, whose
 * callbacks toggle the progress bar and the error text. Panorama rendering follows the activity
 * lifecycle.
 */
package com.telderix.cobranded.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.GoogleVrImageRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.VrImageComparator;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.gymvrimages.VrImageResponse;
import com.telderix.cobranded.gymvrimages.VrImagePresenter;
import com.telderix.cobranded.gymvrimages.VrImageView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleVrImagesActivity extends BaseActivity implements GoogleVrImageRecyclerAdapter.OnImageClickListener, VrImageView {

    @BindView(R.id.vr_panorama_view)
    VrPanoramaView mVrPanoramaView;
    @BindView(R.id.image_progressbar)
    ProgressBar mImageProgressBar;
    @BindView(R.id.error_message_tv)
    BygTextView mErrorMessageTv;
    @BindView(R.id.images_recycler_view)
    RecyclerView mImagesRecyclerView;
    @BindView(R.id.blank_vr_image_layout)
    RelativeLayout mBlankVrImageLayout;
    @BindView(R.id.data_layout)
    LinearLayout mDataLayout;

    /**
     * Kept in a field because Picasso holds only a weak reference to a Target; a local one could
     * be collected before the image arrives, and then no callback would run.
     */
    private Target picassoTarget;
    private VrImagePresenter vrImagePresenter;

    /**
     * Every load, first or tapped, goes through the one shared target, so a newer request replaces
     * one still in progress.
     */
    private void loadImage(String url) {
        Picasso.with(this).load(url).into(picassoTarget);
    }

    private void loadVrImages() {
        vrImagePresenter.fetchVrImages();
    }

    private void initPresenter() {
        vrImagePresenter = new VrImagePresenter(new ApiRequestManager(this), this);
    }

    /**
     * Must run before loadVrImages, since the fetch's answer loads images into this target.
     */
    private void initPicassoTarget() {
        picassoTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    // Forces a 2:1 frame by halving the width with integer division: 4000x1800
                    // becomes 4000x2000, and a width of 4001 gives height 2000. The aspect is
                    // changed by stretching, not cropping.
                    int height = width / 2;

                    Bitmap fixedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                    final VrPanoramaView.Options options = new VrPanoramaView.Options();
                    // TYPE_MONO treats the bitmap as one panorama rather than stacked images for
                    // each eye.
                    options.inputType = VrPanoramaView.Options.TYPE_MONO;

                    mVrPanoramaView.loadImageFromBitmap(fixedBitmap, options);
                    mErrorMessageTv.setVisibility(View.GONE);
                    mImageProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mImageProgressBar.setVisibility(View.GONE);
                mErrorMessageTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                mImageProgressBar.setVisibility(View.VISIBLE);
                mErrorMessageTv.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Three outcomes are possible. A successful response with at least one enabled image that has
     * a URL shows the data layout. A successful response with none shows the blank layout with no
     * message. A null or unsuccessful response shows the blank layout and an error toast.
     */
    @Override
    public void showVrImages(VrImageResponse vrImageResponse) {
        if (vrImageResponse != null && vrImageResponse.mStatus) {
            if (vrImageResponse.mVrImagesList != null && vrImageResponse.mVrImagesList.size() > 0) {
                List<VrImageResponse.VrImage> vrImages = new ArrayList<>();
                for (VrImageResponse.VrImage vrImage : vrImageResponse.mVrImagesList) {
                    if (!TextUtils.isEmpty(vrImage.mImageUrl) && vrImage.mIsEnable) {
                        vrImages.add(vrImage);
                    }
                }

                if (vrImages.size() > 0) {
                    mDataLayout.setVisibility(View.VISIBLE);
                    mBlankVrImageLayout.setVisibility(View.GONE);
                    // The comparator decides which image loads first, and the strip keeps the same
                    // sorted order.
                    Collections.sort(vrImages, new VrImageComparator());
                    VrImageResponse.VrImage vrImage = vrImages.get(0);
                    loadImage(vrImage.mImageUrl);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    GoogleVrImageRecyclerAdapter googleVrImageRecyclerAdapter = new GoogleVrImageRecyclerAdapter(vrImages, this, this);
                    mImagesRecyclerView.setLayoutManager(linearLayoutManager);
                    mImagesRecyclerView.setAdapter(googleVrImageRecyclerAdapter);
                    // Returning skips the blank-layout fallback below, which is reached when the
                    // list is empty or every entry was filtered out.
                    return;
                }
            }
            mDataLayout.setVisibility(View.GONE);
            mBlankVrImageLayout.setVisibility(View.VISIBLE);
        } else {
            mDataLayout.setVisibility(View.GONE);
            mBlankVrImageLayout.setVisibility(View.VISIBLE);
            showToast(getString(R.string.error_message));
        }
    }

    @Override
    public void onImageClick(String url) {
        loadImage(url);
    }

    @Override
    protected BasePresenter getPresenter() {
        return vrImagePresenter;
    }

    @Override
    public void loadData() {
        loadVrImages();
    }

    /**
     * Left empty; image loading is shown by the Picasso target's progress bar instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_vr_images);
        hideToolbar();
        setStatusBarColor(R.color.black);
        initPicassoTarget();
        initPresenter();
        // Fetches right away, after the target and presenter exist.
        loadVrImages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVrPanoramaView.resumeRendering();
    }

    @Override
    protected void onPause() {
        // Rendering pauses before super.onPause and shuts down before super.onDestroy, mirroring
        // resumeRendering in onResume.
        mVrPanoramaView.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mVrPanoramaView.shutdown();
        super.onDestroy();
    }
}
