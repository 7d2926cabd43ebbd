/*
 * Connects a FitnessDataViewHolder to the six text views of its row layout, and later disconnects
 * them. The constructor finds each view by id in the source view and assigns it to the holder
 * field of the same role. It fails at once if any id is missing or is not a TextView. unbind
 * releases all six references and may be called only once.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class FitnessDataRecyclerAdapter$FitnessDataViewHolder_ViewBinding implements Unbinder {
  private FitnessDataRecyclerAdapter.FitnessDataViewHolder target;

  public FitnessDataRecyclerAdapter$FitnessDataViewHolder_ViewBinding(FitnessDataRecyclerAdapter.FitnessDataViewHolder target,
      View source) {
    this.target = target;

    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mBodyFatTv = Utils.findRequiredViewAsType(source, R.id.body_fat_tv, "field 'mBodyFatTv'", TextView.class);
    target.mFitnessBmiTv = Utils.findRequiredViewAsType(source, R.id.bmi_tv, "field 'mFitnessBmiTv'", TextView.class);
    target.mFitnesMuscleTv = Utils.findRequiredViewAsType(source, R.id.muscle_tv, "field 'mFitnesMuscleTv'", TextView.class);
    // The edit text view is bound here like the value fields, although the holder's bind method
    // never writes to it.
    target.mFitnessDataEditTv = Utils.findRequiredViewAsType(source, R.id.fitness_data_edit_tv, "field 'mFitnessDataEditTv'", TextView.class);
    target.mFitnessDataDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mFitnessDataDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FitnessDataRecyclerAdapter.FitnessDataViewHolder target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind throw instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeightTv = null;
    target.mBodyFatTv = null;
    target.mFitnessBmiTv = null;
    target.mFitnesMuscleTv = null;
    target.mFitnessDataEditTv = null;
    target.mFitnessDataDateTv = null;
  }
}
