/*
 * Connects FitnessDataActivity's two view fields to views in the given layout by id and sends
 * clicks on the right toolbar title to its onClick. unbind undoes all of this once and only once.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class FitnessDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FitnessDataActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rightToolbarTitleView;

  public FitnessDataActivity_ViewBinding(final FitnessDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.fitnessDataRv = Utils.findRequiredViewAsType(source, R.id.fitness_data_recycler_view, "field 'fitnessDataRv'", RecyclerView.class);
    target.mFitnessDataErrorLayout = Utils.findRequiredViewAsType(source, R.id.fitness_data_error_ll, "field 'mFitnessDataErrorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_toolbar_title, "method 'onClick'");
    rightToolbarTitleView = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // last one handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FitnessDataActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fitnessDataRv = null;
    target.mFitnessDataErrorLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through it.
    rightToolbarTitleView.setOnClickListener(null);
    rightToolbarTitleView = null;

    super.unbind();
  }
}
