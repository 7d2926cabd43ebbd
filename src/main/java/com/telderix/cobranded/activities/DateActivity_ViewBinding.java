/*
 * Binds DateActivity's month header, day strip and class pager from the inflated view into its
 * fields, with no click handlers. unbind clears them, throws if run a second time, then lets the
 * base binding clear its own fields.
 */
package com.telderix.cobranded.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class DateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DateActivity target;

    public DateActivity_ViewBinding(DateActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mMonthNameTv = Utils.findRequiredViewAsType(source, R.id.month_name_tv, "field 'mMonthNameTv'", TextView.class);
        target.mDayRecyclerView = Utils.findRequiredViewAsType(source, R.id.day_select_recycler_view, "field 'mDayRecyclerView'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.upcoming_classes_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DateActivity target = this.target;
        // A null target means this binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMonthNameTv = null;
        target.mDayRecyclerView = null;
        target.mViewPager = null;

        super.unbind();
    }
}
