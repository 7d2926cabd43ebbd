/*
 * Connects a GalleryViewHolder's single mImage field to the view with id image inside a row view,
 * and clears it once in unbind.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class AboutGymGalleryAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
  private AboutGymGalleryAdapter.GalleryViewHolder target;

  public AboutGymGalleryAdapter$GalleryViewHolder_ViewBinding(AboutGymGalleryAdapter.GalleryViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if source has no image view with this id.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutGymGalleryAdapter.GalleryViewHolder target = this.target;
    // target is nulled before the field, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
