/*
 * Looks up the six views GoogleVrImagesActivity uses by id and stores them in its fields. If a
 * view is missing or of another type, the lookup fails with a message naming the field. No click
 * listeners are attached. unbind clears all six fields, rejects a second call with an
 * IllegalStateException, and then releases the base bindings.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public class GoogleVrImagesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GoogleVrImagesActivity target;

    public GoogleVrImagesActivity_ViewBinding(GoogleVrImagesActivity target, View source) {
        // super binds the base activity's views before this screen's own.
        super(target, source);

        this.target = target;

        target.mVrPanoramaView = Utils.findRequiredViewAsType(source, R.id.vr_panorama_view, "field 'mVrPanoramaView'", VrPanoramaView.class);
        target.mImageProgressBar = Utils.findRequiredViewAsType(source, R.id.image_progressbar, "field 'mImageProgressBar'", ProgressBar.class);
        target.mErrorMessageTv = Utils.findRequiredViewAsType(source, R.id.error_message_tv, "field 'mErrorMessageTv'", BygTextView.class);
        target.mImagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.images_recycler_view, "field 'mImagesRecyclerView'", RecyclerView.class);
        target.mBlankVrImageLayout = Utils.findRequiredViewAsType(source, R.id.blank_vr_image_layout, "field 'mBlankVrImageLayout'", RelativeLayout.class);
        target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so any later unbind throws instead of
        // clearing again.
        GoogleVrImagesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mVrPanoramaView = null;
            target.mImageProgressBar = null;
            target.mErrorMessageTv = null;
            target.mImagesRecyclerView = null;
            target.mBlankVrImageLayout = null;
            target.mDataLayout = null;

        }
        super.unbind();
    }
}
