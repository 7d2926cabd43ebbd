/*
 * Connects UpcomingClassesHolder's title, timing and seats labels, Book button and colour strip to
 * the row's views by id, and clears all five on unbind. Until this constructor runs, the holder's
 * fields are null, so bind must not be called before ButterKnife.bind.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class UpcomingClassesRecyclerAdapter$UpcomingClassesHolder_ViewBinding
    implements Unbinder {
  private UpcomingClassesRecyclerAdapter.UpcomingClassesHolder target;

  public UpcomingClassesRecyclerAdapter$UpcomingClassesHolder_ViewBinding(
      UpcomingClassesRecyclerAdapter.UpcomingClassesHolder target, View source) {
    this.target = target;

    // Each typed lookup searches source and casts to the field's class. The quoted label names the
    // field if an id is missing or of the wrong class in upcoming_classes_item.
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'mClassNameTv'", BygTextView.class);
    target.mClassTimingTv = Utils.findRequiredViewAsType(source, R.id.timing_tv, "field 'mClassTimingTv'", BygTextView.class);
    target.mRemainingSeatsTv = Utils.findRequiredViewAsType(source, R.id.remaining_seats_tv, "field 'mRemainingSeatsTv'", BygTextView.class);
    // The Book button must be a BygButton in the layout for this cast to succeed.
    target.mBookBt = Utils.findRequiredViewAsType(source, R.id.book_bt, "field 'mBookBt'", BygButton.class);
    // The colour strip uses the untyped lookup because its field is a plain View, so any view
    // class with that id is accepted.
    target.mclassColorIndicatorView = Utils.findRequiredView(source, R.id.class_indicator_color_view, "field 'mclassColorIndicatorView'");
  }

  @Override
  public void unbind() {
    UpcomingClassesRecyclerAdapter.UpcomingClassesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws rather than resetting the fields again.
    this.target = null;

    target.mClassNameTv = null;
    target.mClassTimingTv = null;
    target.mRemainingSeatsTv = null;
    target.mBookBt = null;
    // All five view references are dropped, so the holder no longer keeps the row's views alive.
    target.mclassColorIndicatorView = null;
  }
}
