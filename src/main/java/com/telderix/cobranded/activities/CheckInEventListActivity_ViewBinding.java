/*
 * Binds the event list RecyclerView to its layout id when constructed and nulls it on unbind.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class CheckInEventListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckInEventListActivity target;

  public CheckInEventListActivity_ViewBinding(CheckInEventListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEventListRv = Utils.findRequiredViewAsType(source, R.id.event_list_rv, "field 'mEventListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckInEventListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventListRv = null;

    super.unbind();
  }
}
