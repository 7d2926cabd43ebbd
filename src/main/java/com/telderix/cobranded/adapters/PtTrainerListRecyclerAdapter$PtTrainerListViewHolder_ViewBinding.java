/*
 * Binds the one text view of a PtTrainerListViewHolder by id in the constructor and clears it
 * again in unbind, which throws if it is called a second time.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class PtTrainerListRecyclerAdapter$PtTrainerListViewHolder_ViewBinding implements Unbinder {
  private PtTrainerListRecyclerAdapter.PtTrainerListViewHolder target;

  public PtTrainerListRecyclerAdapter$PtTrainerListViewHolder_ViewBinding(PtTrainerListRecyclerAdapter.PtTrainerListViewHolder target,
      View source) {
    this.target = target;

    // Fails at construction if fitness_tag_name_tv is missing from the row layout or is not a
    // TextView.
    target.mFitnessTagNameTv = Utils.findRequiredViewAsType(source, R.id.fitness_tag_name_tv, "field 'mFitnessTagNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PtTrainerListRecyclerAdapter.PtTrainerListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFitnessTagNameTv = null;
  }
}
