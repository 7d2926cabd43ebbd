/*
 * Binds SelectPackageForFreeTrialActivity's package list and pagination layout and routes select
 * button clicks to its onClick. Unbind reverses all three bindings and may run only once.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class SelectPackageForFreeTrialActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPackageForFreeTrialActivity target;

  /**
   * Kept so that unbind can remove the listener from the same button.
   */
  private View selectButton;

  public SelectPackageForFreeTrialActivity_ViewBinding(SelectPackageForFreeTrialActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPackageListRv = Utils.findRequiredViewAsType(source, R.id.packages_list_rv, "field 'mPackageListRv'", RecyclerView.class);
    target.mPaginationLayout = Utils.findRequiredViewAsType(source, R.id.pagination_layout, "field 'mPaginationLayout'", RelativeLayout.class);
    // A missing select_bt fails here with a message naming the bound method onClick.
    view = Utils.findRequiredView(source, R.id.select_bt, "method 'onClick'");
    selectButton = view;
    // The debouncing listener from ButterKnife ignores rapid repeat clicks, so a double tap does
    // not call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPackageForFreeTrialActivity target = this.target;
    // Throws on a second unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageListRv = null;
    target.mPaginationLayout = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    selectButton.setOnClickListener(null);
    selectButton = null;

    super.unbind();
  }
}
