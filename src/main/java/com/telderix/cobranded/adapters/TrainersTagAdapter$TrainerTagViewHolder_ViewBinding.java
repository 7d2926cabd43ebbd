/*
 * Connects TrainerTagViewHolder's mName to the BygTextView with id name in the tag row, and clears
 * that reference on unbind.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class TrainersTagAdapter$TrainerTagViewHolder_ViewBinding implements Unbinder {
  private TrainersTagAdapter.TrainerTagViewHolder target;

  public TrainersTagAdapter$TrainerTagViewHolder_ViewBinding(
      TrainersTagAdapter.TrainerTagViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field label if trainer_tag_item lacks that id or it is not a
    // BygTextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
  }

  @Override
  public void unbind() {
    TrainersTagAdapter.TrainerTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeat unbind into an IllegalStateException.
    this.target = null;

    target.mName = null;
  }
}
