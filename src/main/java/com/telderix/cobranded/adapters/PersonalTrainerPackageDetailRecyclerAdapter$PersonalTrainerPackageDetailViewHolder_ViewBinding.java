/*
 * Connects a PersonalTrainerPackageDetailViewHolder to its row views. The constructor looks up six
 * views in the source view by id and stores each one in the matching holder field. unbind later
 * sets those fields back to null. Utils.findRequiredViewAsType fails if a view is missing or has
 * the wrong type, and its message names the quoted field.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class PersonalTrainerPackageDetailRecyclerAdapter$PersonalTrainerPackageDetailViewHolder_ViewBinding implements Unbinder {
  private PersonalTrainerPackageDetailRecyclerAdapter.PersonalTrainerPackageDetailViewHolder target;

  public PersonalTrainerPackageDetailRecyclerAdapter$PersonalTrainerPackageDetailViewHolder_ViewBinding(PersonalTrainerPackageDetailRecyclerAdapter.PersonalTrainerPackageDetailViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same holder's fields later.
    this.target = target;

    target.mSessionCountTv = Utils.findRequiredViewAsType(source, R.id.session_count_tv, "field 'mSessionCountTv'", BygTextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", BygTextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", BygTextView.class);
    target.mTrainerNameTv = Utils.findRequiredViewAsType(source, R.id.trainer_name_tv, "field 'mTrainerNameTv'", BygTextView.class);
    target.mTrainerNotesTv = Utils.findRequiredViewAsType(source, R.id.trainer_notes_tv, "field 'mTrainerNotesTv'", BygTextView.class);
    target.mScheduleCompletedIw = Utils.findRequiredViewAsType(source, R.id.completed_schedule_type_iw, "field 'mScheduleCompletedIw'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalTrainerPackageDetailRecyclerAdapter.PersonalTrainerPackageDetailViewHolder target = this.target;
    // unbind may run only once for each binding object, so a second call finds the target null and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so the null check above
    // catches any later call.
    this.target = null;

    target.mSessionCountTv = null;
    target.mDateTv = null;
    target.mStartTimeTv = null;
    target.mTrainerNameTv = null;
    target.mTrainerNotesTv = null;
    target.mScheduleCompletedIw = null;
  }
}
