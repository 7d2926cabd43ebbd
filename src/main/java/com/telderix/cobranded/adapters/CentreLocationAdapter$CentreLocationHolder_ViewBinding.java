/*
 * Assigns the mName view of a CentreLocationAdapter.CentreLocationHolder from a source view
 * through Utils.findRequiredViewAsType with the name id, and unbind clears it. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class CentreLocationAdapter$CentreLocationHolder_ViewBinding implements Unbinder {
  private CentreLocationAdapter.CentreLocationHolder target;

  public CentreLocationAdapter$CentreLocationHolder_ViewBinding(
      CentreLocationAdapter.CentreLocationHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
  }

  @Override
  public void unbind() {
    CentreLocationAdapter.CentreLocationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
