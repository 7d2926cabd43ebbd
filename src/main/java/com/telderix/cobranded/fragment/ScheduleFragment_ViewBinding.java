/*
 * Wires ScheduleFragment's annotated fields to views found by id in the inflated layout, and sends
 * sign-up button clicks to the fragment's onClick. unbind reverses this once, clearing the fields
 * and the listener.
 */
package com.telderix.cobranded.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View signUpButtonView;

  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws, naming the field in the message, if the id is
    // missing or the view has a different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.schedule_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.schedule_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMonthNameTv = Utils.findRequiredViewAsType(source, R.id.month_name_tv, "field 'mMonthNameTv'", TextView.class);
    target.mDayRecyclerView = Utils.findRequiredViewAsType(source, R.id.day_select_recycler_view, "field 'mDayRecyclerView'", RecyclerView.class);
    target.mGuestLoginLayout = Utils.findRequiredViewAsType(source, R.id.account_access_error_rl, "field 'mGuestLoginLayout'", LinearLayout.class);
    target.mRootDataLayout = Utils.findRequiredViewAsType(source, R.id.root_data_rl, "field 'mRootDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_up_bt, "method 'onClick'");
    signUpButtonView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, which stops repeated session clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * May run once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast rather than touch views twice.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mMonthNameTv = null;
    target.mDayRecyclerView = null;
    target.mGuestLoginLayout = null;
    target.mRootDataLayout = null;

    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
