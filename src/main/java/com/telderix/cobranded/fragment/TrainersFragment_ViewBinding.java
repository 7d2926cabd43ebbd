/*
 * Finds the trainers RecyclerView by id in the root view and assigns it to the TrainersFragment
 * field. unbind clears that field and its own target reference, and a second call throws
 * IllegalStateException because the cleared target marks the bindings as already released.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class TrainersFragment_ViewBinding implements Unbinder {
  private TrainersFragment target;

  public TrainersFragment_ViewBinding(TrainersFragment target, View source) {
    this.target = target;

    target.mTrainersList = Utils.findRequiredViewAsType(source, R.id.trainersList, "field 'mTrainersList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainersFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mTrainersList = null;
  }
}
