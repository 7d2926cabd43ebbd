/*
 * Looks up the three text views of a check-in row by id and stores them in the holder's fields,
 * failing at construction if any view is absent or not a BygTextView. unbind later clears those
 * fields and this object's link to the holder, so it can run only once.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class CheckInListingAdapter$CheckInHolder_ViewBinding implements Unbinder {
  private CheckInListingAdapter.CheckInHolder target;

  public CheckInListingAdapter$CheckInHolder_ViewBinding(CheckInListingAdapter.CheckInHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'mDateTime'", BygTextView.class);
    target.mPackageOrSessionTagTv = Utils.findRequiredViewAsType(source, R.id.package_session_tag_tv, "field 'mPackageOrSessionTagTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    CheckInListingAdapter.CheckInHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding must be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDateTime = null;
    target.mPackageOrSessionTagTv = null;
  }
}
