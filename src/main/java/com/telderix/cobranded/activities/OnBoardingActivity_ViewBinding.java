/*
 * Binds OnBoardingActivity's pager and indicator fields and sends clicks on the skip view to its
 * onClick through a debouncing listener. unbind nulls the target, so a second call throws. It then
 * clears both fields, detaches the skip listener and runs the base unbind.
 */
package com.telderix.cobranded.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OnBoardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnBoardingActivity target;

  private View skipView;

  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_pager, "field 'mIndicator'", CirclePageIndicator.class);
    // The skip view has no field in the activity, so it is kept only in skipView for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;

    skipView.setOnClickListener(null);
    skipView = null;

    super.unbind();
  }
}
