/*
 * Binds the list layout, the blank layout and the RecyclerView that CheckInListingActivity
 * switches between. On unbind it nulls all three before the base class unbinds.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class CheckInListingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckInListingActivity target;

  public CheckInListingActivity_ViewBinding(CheckInListingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCheckInListLayout = Utils.findRequiredViewAsType(source, R.id.check_in_data_layout, "field 'mCheckInListLayout'", LinearLayout.class);
    target.mCheckInBlankLayout = Utils.findRequiredViewAsType(source, R.id.check_in_error_ll, "field 'mCheckInBlankLayout'", LinearLayout.class);
    target.mCheckInRv = Utils.findRequiredViewAsType(source, R.id.check_in_list_rv, "field 'mCheckInRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckInListingActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckInListLayout = null;
    target.mCheckInBlankLayout = null;
    target.mCheckInRv = null;

    super.unbind();
  }
}
