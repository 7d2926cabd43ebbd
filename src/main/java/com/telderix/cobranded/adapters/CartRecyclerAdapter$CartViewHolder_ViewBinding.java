/*
 * Assigns the five view fields of a CartRecyclerAdapter.CartViewHolder from a source view, with
 * one Utils.findRequiredViewAsType call per view id, and clears them again in unbind. It keeps the target until unbind,
 * which can run only once.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class CartRecyclerAdapter$CartViewHolder_ViewBinding implements Unbinder {
  private CartRecyclerAdapter.CartViewHolder target;

  public CartRecyclerAdapter$CartViewHolder_ViewBinding(CartRecyclerAdapter.CartViewHolder target,
      View source) {
    this.target = target;

    // Each call receives the view id, a label naming the target field and the class the view must
    // have.
    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mPackageNameTv'", BygTextView.class);
    target.mStartDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'mStartDateTv'", BygTextView.class);
    target.mPackagePriceTv = Utils.findRequiredViewAsType(source, R.id.package_price_tv, "field 'mPackagePriceTv'", BygTextView.class);
    target.mDeletePackageTv = Utils.findRequiredViewAsType(source, R.id.delete_package_tv, "field 'mDeletePackageTv'", BygTextView.class);
    target.mEditPackageTv = Utils.findRequiredViewAsType(source, R.id.edit_package_tv, "field 'mEditPackageTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    CartRecyclerAdapter.CartViewHolder target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageNameTv = null;
    target.mStartDateTv = null;
    target.mPackagePriceTv = null;
    target.mDeletePackageTv = null;
    target.mEditPackageTv = null;
  }
}
