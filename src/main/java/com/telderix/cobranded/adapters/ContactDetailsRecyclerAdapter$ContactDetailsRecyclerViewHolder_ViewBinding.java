/*
 * Finds the name, email and phone text views of a contact row by id and assigns them to the
 * holder's fields, failing at construction if any is missing or not a BygTextView. unbind nulls
 * the three fields and drops the holder reference.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class ContactDetailsRecyclerAdapter$ContactDetailsRecyclerViewHolder_ViewBinding implements Unbinder {
  private ContactDetailsRecyclerAdapter.ContactDetailsRecyclerViewHolder target;

  public ContactDetailsRecyclerAdapter$ContactDetailsRecyclerViewHolder_ViewBinding(
      ContactDetailsRecyclerAdapter.ContactDetailsRecyclerViewHolder target, View source) {
    this.target = target;

    target.mContactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'mContactNameTv'", BygTextView.class);
    target.mContactEmailTv = Utils.findRequiredViewAsType(source, R.id.contact_email_tv, "field 'mContactEmailTv'", BygTextView.class);
    target.mContactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'mContactPhoneTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    ContactDetailsRecyclerAdapter.ContactDetailsRecyclerViewHolder target = this.target;
    // unbind can succeed once; a second call sees target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactNameTv = null;
    target.mContactEmailTv = null;
    target.mContactPhoneTv = null;
  }
}
