/*
 * Connects TwitterHolder's mName to the BygTextView with id name inside the row, and clears the
 * reference again when unbind runs.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class TrainerSocialItemAdapter$TwitterHolder_ViewBinding implements Unbinder {
  private TrainerSocialItemAdapter.TwitterHolder target;

  public TrainerSocialItemAdapter$TwitterHolder_ViewBinding(
      TrainerSocialItemAdapter.TwitterHolder target, View source) {
    this.target = target;

    // Fails with the quoted field label if the name view is absent or of a different class.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
  }

  @Override
  public void unbind() {
    TrainerSocialItemAdapter.TwitterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of repeating the clear.
    this.target = null;

    target.mName = null;
  }
}
