/*
 * Wires the trainer image and name views of one personal trainer row into its view holder, and
 * clears them on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class PackageDescriptionPTTrainerAdapter$PackageDescriptionPTTrainerViewHolder_ViewBinding implements Unbinder {
  private PackageDescriptionPTTrainerAdapter.PackageDescriptionPTTrainerViewHolder target;

  public PackageDescriptionPTTrainerAdapter$PackageDescriptionPTTrainerViewHolder_ViewBinding(
      PackageDescriptionPTTrainerAdapter.PackageDescriptionPTTrainerViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row or the view found has a different type.
    target.mTrainerIw = Utils.findRequiredViewAsType(source, R.id.image, "field 'mTrainerIw'", ImageView.class);
    target.mTrainerNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTrainerNameTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    PackageDescriptionPTTrainerAdapter.PackageDescriptionPTTrainerViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrainerIw = null;
    target.mTrainerNameTv = null;
  }
}
