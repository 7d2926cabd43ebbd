/*
 * Connects a DietSchedulePlanViewHolder to the five text views of its row layout, and later
 * disconnects them. The constructor looks up each view by id inside the source view and stores it
 * in the matching holder field. It fails if a view is missing or has another type. unbind clears
 * those fields and can succeed only once for each binding object.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class DietSchedulePlanRecyclerAdapter$DietSchedulePlanViewHolder_ViewBinding implements Unbinder {
  private DietSchedulePlanRecyclerAdapter.DietSchedulePlanViewHolder target;

  public DietSchedulePlanRecyclerAdapter$DietSchedulePlanViewHolder_ViewBinding(DietSchedulePlanRecyclerAdapter.DietSchedulePlanViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not a BygTextView. The
    // quoted field name only labels that error message.
    target.mMealOptionTv = Utils.findRequiredViewAsType(source, R.id.meal_option_tv, "field 'mMealOptionTv'", BygTextView.class);
    target.mMealTypeTv = Utils.findRequiredViewAsType(source, R.id.meal_type_tv, "field 'mMealTypeTv'", BygTextView.class);
    target.mMealTimeTv = Utils.findRequiredViewAsType(source, R.id.meal_time_tv, "field 'mMealTimeTv'", BygTextView.class);
    target.mMealItemsTv = Utils.findRequiredViewAsType(source, R.id.meal_items_tv, "field 'mMealItemsTv'", BygTextView.class);
    target.mMealNotesTv = Utils.findRequiredViewAsType(source, R.id.meal_notes_tv, "field 'mMealNotesTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    DietSchedulePlanRecyclerAdapter.DietSchedulePlanViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMealOptionTv = null;
    target.mMealTypeTv = null;
    target.mMealTimeTv = null;
    target.mMealItemsTv = null;
    target.mMealNotesTv = null;
  }
}
