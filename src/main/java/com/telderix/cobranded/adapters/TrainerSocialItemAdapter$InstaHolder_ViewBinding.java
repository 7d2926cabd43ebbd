/*
 * Connects InstaHolder's mName to the row's BygTextView with id name, and releases it on unbind so
 * the holder no longer holds the view.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class TrainerSocialItemAdapter$InstaHolder_ViewBinding implements Unbinder {
  private TrainerSocialItemAdapter.InstaHolder target;

  public TrainerSocialItemAdapter$InstaHolder_ViewBinding(
      TrainerSocialItemAdapter.InstaHolder target, View source) {
    this.target = target;

    // Lookup is scoped to source, the holder's own row view, so each row binds its own label.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
  }

  @Override
  public void unbind() {
    TrainerSocialItemAdapter.InstaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, unbind can run only once; a repeat call throws IllegalStateException.
    this.target = null;

    target.mName = null;
  }
}
