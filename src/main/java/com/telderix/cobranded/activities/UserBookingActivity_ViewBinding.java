/*
 * Binds the tab layout and view pager of UserBookingActivity from the given view and clears both
 * on unbind, around the base class's own bindings.
 */
package com.telderix.cobranded.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class UserBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserBookingActivity target;

  public UserBookingActivity_ViewBinding(UserBookingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the field when a view is missing or of another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.user_booking_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.user_booking_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserBookingActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
