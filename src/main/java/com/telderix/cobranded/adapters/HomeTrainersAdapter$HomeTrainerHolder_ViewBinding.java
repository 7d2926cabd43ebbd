/*
 * Finds the row's image view and name view by id and assigns them to the holder's fields; unbind
 * nulls both. The lookup fails with an error naming the field when an id is missing or the view
 * has another type.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class HomeTrainersAdapter$HomeTrainerHolder_ViewBinding implements Unbinder {
  private HomeTrainersAdapter.HomeTrainerHolder target;

  public HomeTrainersAdapter$HomeTrainerHolder_ViewBinding(HomeTrainersAdapter.HomeTrainerHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTrainersAdapter.HomeTrainerHolder target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
  }
}
