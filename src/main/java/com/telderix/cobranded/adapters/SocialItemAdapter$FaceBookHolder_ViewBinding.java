/*
 * Binds the name text view of a SocialItemAdapter.FaceBookHolder in the constructor and clears it
 * in unbind; a second unbind throws IllegalStateException.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class SocialItemAdapter$FaceBookHolder_ViewBinding implements Unbinder {
  private SocialItemAdapter.FaceBookHolder target;

  public SocialItemAdapter$FaceBookHolder_ViewBinding(SocialItemAdapter.FaceBookHolder target,
      View source) {
    this.target = target;

    // Looked up by the id name, which the instagram and twitter holders also use in their own
    // layouts.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
  }

  @Override
  public void unbind() {
    SocialItemAdapter.FaceBookHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
