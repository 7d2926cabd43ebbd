/*
 * Finds the upcoming-classes RecyclerView and the empty-state RelativeLayout by id in the root
 * view and stores them in UpcomingClassesListFragment, which switches between the two. unbind
 * nulls both fields and the target reference, and throws IllegalStateException if called again
 * afterwards.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class UpcomingClassesListFragment_ViewBinding implements Unbinder {
  private UpcomingClassesListFragment target;

  public UpcomingClassesListFragment_ViewBinding(UpcomingClassesListFragment target, View source) {
    this.target = target;

    target.mUpcomingClassesRv = Utils.findRequiredViewAsType(source, R.id.upcoming_classes_rv, "field 'mUpcomingClassesRv'", RecyclerView.class);
    target.mEmptyUpcomingClassesRl = Utils.findRequiredViewAsType(source, R.id.empty_upcoming_class_rl, "field 'mEmptyUpcomingClassesRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpcomingClassesListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.mUpcomingClassesRv = null;
    target.mEmptyUpcomingClassesRl = null;
  }
}
