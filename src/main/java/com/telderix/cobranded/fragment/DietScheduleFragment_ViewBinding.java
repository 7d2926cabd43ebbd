/*
 * Binds the diet schedule layout to a DietScheduleFragment. The constructor stores eight required
 * views in the fragment's fields and attaches a debouncing listener to the buy-package button that
 * forwards to the fragment's onClick. unbind nulls those fields and removes the listener. unbind
 * may run only once, and a second call throws.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class DietScheduleFragment_ViewBinding implements Unbinder {
  private DietScheduleFragment target;

  /**
   * The buy-package button is not a fragment field, so this binding keeps it in order to remove
   * its listener in unbind.
   */
  private View buyPackageView;

  public DietScheduleFragment_ViewBinding(final DietScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.mDietPlanLayout = Utils.findRequiredViewAsType(source, R.id.diet_plan_layout, "field 'mDietPlanLayout'", RelativeLayout.class);
    target.mDietRootRl = Utils.findRequiredViewAsType(source, R.id.diet_root_rl, "field 'mDietRootRl'", RelativeLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'mErrorLayout'", LinearLayout.class);
    target.mDietPlanRv = Utils.findRequiredViewAsType(source, R.id.diet_plan_rv, "field 'mDietPlanRv'", RecyclerView.class);
    target.mAskToGymTv = Utils.findRequiredViewAsType(source, R.id.ask_to_gym_tv, "field 'mAskToGymTv'", BygTextView.class);
    target.mBreakDayRl = Utils.findRequiredViewAsType(source, R.id.breakday_rl, "field 'mBreakDayRl'", RelativeLayout.class);
    target.mUserLeadLayout = Utils.findRequiredViewAsType(source, R.id.lead_layout, "field 'mUserLeadLayout'", LinearLayout.class);
    target.mUserLeadTv = Utils.findRequiredViewAsType(source, R.id.user_as_lead_message_tv, "field 'mUserLeadTv'", BygTextView.class);
    // If the user_lead_buy_package_bt id is missing, construction fails, even though the button is
    // used only when the lead panel shows.
    view = Utils.findRequiredView(source, R.id.user_lead_buy_package_bt, "method 'onClick'");
    buyPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DietScheduleFragment target = this.target;
    // A null target means unbind has already run, so the listener is not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDietPlanLayout = null;
    target.mDietRootRl = null;
    target.mErrorLayout = null;
    target.mDietPlanRv = null;
    target.mAskToGymTv = null;
    target.mBreakDayRl = null;
    target.mUserLeadLayout = null;
    target.mUserLeadTv = null;

    buyPackageView.setOnClickListener(null);
    buyPackageView = null;
  }
}
