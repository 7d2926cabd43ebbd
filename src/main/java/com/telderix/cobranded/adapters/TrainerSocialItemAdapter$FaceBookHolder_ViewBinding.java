/*
 * Connects FaceBookHolder's mName to the BygTextView with id name in its row view, and clears that
 * link again on unbind.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class TrainerSocialItemAdapter$FaceBookHolder_ViewBinding implements Unbinder {
  private TrainerSocialItemAdapter.FaceBookHolder target;

  public TrainerSocialItemAdapter$FaceBookHolder_ViewBinding(
      TrainerSocialItemAdapter.FaceBookHolder target, View source) {
    this.target = target;

    // The quoted field label names the failing field if R.id.name is missing under source or is
    // not a BygTextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
  }

  @Override
  public void unbind() {
    TrainerSocialItemAdapter.FaceBookHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind hits the guard above and throws.
    this.target = null;

    target.mName = null;
  }
}
