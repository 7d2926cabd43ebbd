/*
 * A cancelable dialog for entering or editing a note. The existing text comes in through the
 * "notes" argument. onCreate reads it, and when it is non-empty initViews changes the heading to
 * "Edit Notes" and pre-fills the field. Pressing save publishes the current text on the bus under
 * DIALOG_TAG. This method does not close the dialog itself.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AddNotesDialogFragment extends BaseDialogFragment {

    private static final String TAG = "AddNotesDialogFragment";
    /**
     * Topic that subscribers listen on to receive the note text.
     */
    public static final String DIALOG_TAG = TAG + ".dialog";
    // Arguments
    private String notes;

    @BindView(R.id.add_notes_et)
    public EditText mEditTextEt;

    @BindView(R.id.add_notes_heading_tv)
    BygTextView mHeaderTv;

    public static AddNotesDialogFragment newInstance(String notes) {
        AddNotesDialogFragment dialogFragment = new AddNotesDialogFragment();
        Bundle args = new Bundle();
        args.putString("notes", notes);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.custom_dialog_back_white;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout is not attached here; the dialog base
        // handles placing it.
        return inflater.inflate(R.layout.add_notes_in_packages, null,false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // TextUtils.isEmpty is true for both null and "", so in either case the layout's default
        // heading and an empty field stay as they are.
        if(!TextUtils.isEmpty(notes)){
            mHeaderTv.setText("Edit Notes");
            mEditTextEt.setText(notes);
        }
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @OnClick
    void onAddNotesClick() {
        // Sends the text as currently typed, which may be empty.
        bus.publish(DIALOG_TAG,mEditTextEt.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the argument bundle created by newInstance; the value may be null if no notes
        // were given.
        notes =  getArguments().getString("notes");
    }
}
