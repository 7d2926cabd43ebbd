/*
 * Connects PersonalTrainingPackageDetailFragment's four views (the list, its container, and the
 * empty-state layout and text) to the fragment's fields using ButterKnife, with no click handlers.
 * unbind sets the four fields back to null and throws if called a second time.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class PersonalTrainingPackageDetailFragment_ViewBinding implements Unbinder {
    private PersonalTrainingPackageDetailFragment target;

    public PersonalTrainingPackageDetailFragment_ViewBinding(PersonalTrainingPackageDetailFragment target,
                                                             View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected class.
        target.mPackageRv = Utils.findRequiredViewAsType(source, R.id.package_list_rv, "field 'mPackageRv'", RecyclerView.class);
        target.mPackageListRl = Utils.findRequiredViewAsType(source, R.id.package_list_layout, "field 'mPackageListRl'", RelativeLayout.class);
        target.mNoPackageLayout = Utils.findRequiredViewAsType(source, R.id.no_packages_layout, "field 'mNoPackageLayout'", LinearLayout.class);
        target.mNoPackageTv = Utils.findRequiredViewAsType(source, R.id.no_package_text, "field 'mNoPackageTv'", BygTextView.class);
    }

    /**
     * After this runs, initViews must not be called again on this fragment until the views are
     * bound again.
     */
    @Override
    public void unbind() {
        PersonalTrainingPackageDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPackageRv = null;
        target.mPackageListRl = null;
        target.mNoPackageLayout = null;
        target.mNoPackageTv = null;
    }
}
