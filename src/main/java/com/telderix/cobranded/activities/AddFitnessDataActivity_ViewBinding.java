/*
 * Fills AddFitnessDataActivity's view fields from its layout and sends clicks on the date picker
 * row and the save button to the activity's onClick. Those two views are bound only for clicks, so
 * this binding holds the only references later used to detach their listeners. unbind clears every
 * field, removes both listeners and then lets the base binding clean up; it may run once, as a
 * second call finds the target null and throws.
 */
package com.telderix.cobranded.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygEditText;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AddFitnessDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFitnessDataActivity target;

  private View datePickerLayoutView;

  private View saveButtonView;

  public AddFitnessDataActivity_ViewBinding(final AddFitnessDataActivity target, View view) {
    super(target, view);
    this.target = target;

    // A required lookup throws when the id is missing or the view has another type.
    target.mDateLayout = Utils.findRequiredViewAsType(view, R.id.date_layout, "field 'mDateLayout'", LinearLayout.class);
    target.mDateTv = Utils.findRequiredViewAsType(view, R.id.date_tv, "field 'mDateTv'", BygTextView.class);
    target.mFitnessGoalSpinner = Utils.findRequiredViewAsType(view, R.id.fitness_goal_spinner, "field 'mFitnessGoalSpinner'", Spinner.class);
    target.mBodyFatEt = Utils.findRequiredViewAsType(view, R.id.body_fat_et, "field 'mBodyFatEt'", BygEditText.class);
    target.mBmiEt = Utils.findRequiredViewAsType(view, R.id.bmi_et, "field 'mBmiEt'", BygEditText.class);
    target.mMuscleEt = Utils.findRequiredViewAsType(view, R.id.muscle_et, "field 'mMuscleEt'", BygEditText.class);
    target.mWeightEt = Utils.findRequiredViewAsType(view, R.id.weight_et, "field 'mWeightEt'", BygEditText.class);
    target.mWaistEt = Utils.findRequiredViewAsType(view, R.id.waist_et, "field 'mWaistEt'", BygEditText.class);
    // The click target is date_picker_layout, a separate id from the date_layout field bound
    // above.
    View datePickerLayout = Utils.findRequiredView(view, R.id.date_picker_layout, "method 'onClick'");
    datePickerLayoutView = datePickerLayout;
    datePickerLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View saveButton = Utils.findRequiredView(view, R.id.save_bt, "method 'onClick'");
    saveButtonView = saveButton;
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    AddFitnessDataActivity addFitnessDataActivity=this.target;
    // The target is cleared first, which is what makes a repeated unbind call fail here.
    if (addFitnessDataActivity==null) throw new IllegalStateException("Bindings already cleared."); {
      this.target=null;
      addFitnessDataActivity.mDateLayout=null;
      addFitnessDataActivity.mDateTv=null;
      addFitnessDataActivity.mFitnessGoalSpinner=null;
      addFitnessDataActivity.mBodyFatEt=null;
      addFitnessDataActivity.mBmiEt=null;
      addFitnessDataActivity.mMuscleEt=null;
      addFitnessDataActivity.mWeightEt=null;
      addFitnessDataActivity.mWaistEt=null;
      // Listeners are removed through the saved views, since no activity field refers to these
      // two.
      this.datePickerLayoutView.setOnClickListener(null);
      this.datePickerLayoutView=null;
      this.saveButtonView.setOnClickListener(null);
      this.saveButtonView=null;
      // The base binding is cleared last, after every field this class owns.
      super.unbind();
    }
  }
}
