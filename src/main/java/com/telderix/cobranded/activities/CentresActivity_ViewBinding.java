/*
 * Binds CentresActivity's two lists, main layout and heading to their layout ids when it is
 * constructed. On unbind it nulls them before the base class unbinds, so the activity must not
 * touch these views afterwards.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class CentresActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CentresActivity target;

  public CentresActivity_ViewBinding(CentresActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCentresList = Utils.findRequiredViewAsType(source, R.id.centres_recyclerview, "field 'mCentresList'", RecyclerView.class);
    target.mLocationList = Utils.findRequiredViewAsType(source, R.id.location_recyclerview, "field 'mLocationList'", RecyclerView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mSelectCentreHeadingTv = Utils.findRequiredViewAsType(source, R.id.select_city_heading_tv, "field 'mSelectCentreHeadingTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    CentresActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCentresList = null;
    target.mLocationList = null;
    target.mMainLayout = null;
    target.mSelectCentreHeadingTv = null;

    super.unbind();
  }
}
