/*
 * Connects TrainerHolder's name label, info label and image to the row's views by id, and clears
 * all three on unbind.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class TrainersListingAdapter$TrainerHolder_ViewBinding implements Unbinder {
  private TrainersListingAdapter.TrainerHolder target;

  public TrainersListingAdapter$TrainerHolder_ViewBinding(
      TrainersListingAdapter.TrainerHolder target, View source) {
    this.target = target;

    // Each lookup is searched under source and cast to the field's type. The quoted label
    // identifies which field failed if an id is missing or mistyped in trainer_item.
    target.mTrainerName = Utils.findRequiredViewAsType(source, R.id.trainerName, "field 'mTrainerName'", BygTextView.class);
    target.mTrainerInfo = Utils.findRequiredViewAsType(source, R.id.trainerInfo, "field 'mTrainerInfo'", BygTextView.class);
    // mImage is looked up as ImageView, so the image id must be an ImageView or subclass in the
    // layout.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainersListingAdapter.TrainerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means only the first unbind reaches the field resets; later calls
    // throw.
    this.target = null;

    target.mTrainerName = null;
    target.mTrainerInfo = null;
    // All three references are dropped, so the holder stops pointing at the row's views.
    target.mImage = null;
  }
}
