/*
 * Binds GymImagesActivity's pager field to its view by id, failing if the view is missing or of
 * another type, and clears it again in unbind. It implements Unbinder directly, so there are no
 * base bindings to release, and a second unbind throws IllegalStateException.
 */
package com.telderix.cobranded.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.ImageZoomCustomViewPager;
import com.telderix.cobranded.ragefitnessgym.R;

public class GymImagesActivity_ViewBinding implements Unbinder {
    private GymImagesActivity target;

    public GymImagesActivity_ViewBinding(GymImagesActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.gym_images_view_pager, "field 'mViewPager'", ImageZoomCustomViewPager.class);
    }

    @Override
    public void unbind() {
        GymImagesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mViewPager = null;
        }
    }
}
