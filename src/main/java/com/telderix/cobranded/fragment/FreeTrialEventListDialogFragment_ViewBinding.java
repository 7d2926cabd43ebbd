/*
 * Links the dialog's one RecyclerView field to its view inside source, and clears the field again
 * on unbind.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class FreeTrialEventListDialogFragment_ViewBinding implements Unbinder {
    private FreeTrialEventListDialogFragment target;

    public FreeTrialEventListDialogFragment_ViewBinding(FreeTrialEventListDialogFragment target, View source) {
        this.target = target;

        // The view is looked up by its id and cast to RecyclerView before it is assigned to the
        // fragment's field.
        target.mEventListRv = Utils.findRequiredViewAsType(source, R.id.event_list_rv, "field 'mEventListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is set to null first, so a second unbind call throws instead of clearing the
        // field twice.
        FreeTrialEventListDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEventListRv = null;
    }
}
