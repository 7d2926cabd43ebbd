/*
 * Finds the row's image view by id and stores it in the holder; unbind clears it. The lookup fails
 * with an error naming mGymImageView if the layout lacks that id or holds another view type.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class GoogleVrImageRecyclerAdapter$GoogleVrImageRecyclerAdapterViewHolder_ViewBinding implements Unbinder {
  private GoogleVrImageRecyclerAdapter.GoogleVrImageRecyclerAdapterViewHolder target;

  public GoogleVrImageRecyclerAdapter$GoogleVrImageRecyclerAdapterViewHolder_ViewBinding(GoogleVrImageRecyclerAdapter.GoogleVrImageRecyclerAdapterViewHolder target,
      View source) {
    this.target = target;

    target.mGymImageView = Utils.findRequiredViewAsType(source, R.id.gym_image_iw, "field 'mGymImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoogleVrImageRecyclerAdapter.GoogleVrImageRecyclerAdapterViewHolder target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGymImageView = null;
  }
}
