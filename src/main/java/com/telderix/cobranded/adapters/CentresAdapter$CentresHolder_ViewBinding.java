/*
 * Assigns the mAddress and mGymName views of a CentresAdapter.CentresHolder from a source view
 * through Utils.findRequiredViewAsType with their ids, and unbind sets both back to null. Calling unbind twice throws
 * IllegalStateException, since target is cleared on the first call.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class CentresAdapter$CentresHolder_ViewBinding implements Unbinder {
  private CentresAdapter.CentresHolder target;

  public CentresAdapter$CentresHolder_ViewBinding(CentresAdapter.CentresHolder target,
      View source) {
    this.target = target;

    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mGymName = Utils.findRequiredViewAsType(source, R.id.gym_name, "field 'mGymName'", TextView.class);
  }

  @Override
  public void unbind() {
    CentresAdapter.CentresHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mGymName = null;
  }
}
