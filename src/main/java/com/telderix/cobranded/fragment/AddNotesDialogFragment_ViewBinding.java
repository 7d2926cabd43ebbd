/*
 * Butter Knife binding for the notes dialog. It stores the edit field and the heading view in the
 * fragment and sends clicks on save_bt to onAddNotesClick through a debounced listener. unbind
 * clears the fields and the listener, and may be called only once.
 */
package com.telderix.cobranded.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AddNotesDialogFragment_ViewBinding implements Unbinder {
  private AddNotesDialogFragment target;

  /**
   * Held so unbind can detach the save button's listener. The fragment itself has no field for
   * this view.
   */
  private View saveView;

  public AddNotesDialogFragment_ViewBinding(final AddNotesDialogFragment target, View source) {
    this.target = target;

    target.mEditTextEt = Utils.findRequiredViewAsType(source, R.id.add_notes_et, "field 'mEditTextEt'", EditText.class);
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.add_notes_heading_tv, "field 'mHeaderTv'", BygTextView.class);
    View view;
    // This is the id that the fragment's id-less @OnClick method is bound to.
    view = Utils.findRequiredView(source, R.id.save_bt, "method 'onAddNotesClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNotesClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddNotesDialogFragment target = this.target;
    // The first unbind nulls target, so a second call fails here before it touches saveView, which
    // is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextEt = null;
    target.mHeaderTv = null;

    // Clearing the listener drops the save button's reference to the captured fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
