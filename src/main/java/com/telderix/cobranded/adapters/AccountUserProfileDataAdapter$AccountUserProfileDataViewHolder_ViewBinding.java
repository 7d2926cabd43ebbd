/*
 * Connects an AccountUserProfileDataViewHolder's mNameTv field to the view with id item_name_tv
 * inside a row view, and clears that field once when unbind is called.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AccountUserProfileDataAdapter$AccountUserProfileDataViewHolder_ViewBinding implements Unbinder {
  private AccountUserProfileDataAdapter.AccountUserProfileDataViewHolder target;

  public AccountUserProfileDataAdapter$AccountUserProfileDataViewHolder_ViewBinding(
      AccountUserProfileDataAdapter.AccountUserProfileDataViewHolder target, View source) {
    this.target = target;

    // Fails with an exception if source has no BygTextView with id item_name_tv.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mNameTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    AccountUserProfileDataAdapter.AccountUserProfileDataViewHolder target = this.target;
    // Because target is nulled first, a second unbind finds null and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
  }
}
