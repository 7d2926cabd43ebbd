/*
 * Binds the package RecyclerView, the no-packages layout and the enquire button of
 * UserPackageListFragment. Button clicks go to the fragment's onClick along with the clicked view,
 * which onClick uses to pick an action by id. The button view is kept in enquireView so that
 * unbind can detach its listener.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.ragefitnessgym.R;

public class UserPackageListFragment_ViewBinding implements Unbinder {
  private UserPackageListFragment target;

  private View enquireView;

  public UserPackageListFragment_ViewBinding(final UserPackageListFragment target, View source) {
    this.target = target;

    target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.package_list_rv, "field 'mPackageRv'", RecyclerView.class);
    target.mNoPackagesLayout = Utils.findRequiredViewAsType(source, R.id.no_packages_layout, "field 'mNoPackagesLayout'", LinearLayout.class);
    enquireView = Utils.findRequiredView(source, R.id.enquire_packages_bt, "field 'mBuyPackageBt' and method 'onClick'");
    target.mBuyPackageBt = Utils.castView(enquireView, R.id.enquire_packages_bt, "field 'mBuyPackageBt'", BygButton.class);
    // Clicks are debounced, so taps in quick succession are not all delivered to onClick.
    enquireView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserPackageListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mPackageRv = null;
    target.mNoPackagesLayout = null;
    target.mBuyPackageBt = null;

    // Detaching the listener drops its reference to the fragment, and the stored view is then
    // released as well.
    enquireView.setOnClickListener(null);
    enquireView = null;
  }
}
