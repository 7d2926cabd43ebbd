/*
 * Binds the package detail screen's tab layout and view pager, and routes clicks on the invoice
 * button to the activity's onClick. Unbind removes the listener and nulls the fields, and it may
 * run only once.
 */
package com.telderix.cobranded.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class PtPackageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PtPackageDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View getInvoiceButton;

  public PtPackageDetailActivity_ViewBinding(PtPackageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.pt_packages_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pt_packages_view_pager, "field 'mViewPager'", ViewPager.class);
    // The description string names the bound method, so the failure reported for a missing
    // get_invoice_bt points at onClick.
    view = Utils.findRequiredView(source, R.id.get_invoice_bt, "method 'onClick'");
    getInvoiceButton = view;
    // ButterKnife's DebouncingOnClickListener suppresses clicks that follow one another in quick
    // succession, so a double tap sends one invoice request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PtPackageDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity held through the
    // button.
    getInvoiceButton.setOnClickListener(null);
    getInvoiceButton = null;

    super.unbind();
  }
}
