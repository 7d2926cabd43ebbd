/*
 * Connects FreeTrialBookingActivity's fields to the views in the given layout and routes clicks on
 * five views to its onClick. Each required view is looked up by id and cast to the field's type;
 * views that receive clicks are also kept here so unbind can detach their listeners. unbind
 * reverses the constructor: it clears the activity's fields, removes the listeners and then lets
 * the base binding clear its own.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class FreeTrialBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FreeTrialBookingActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View datePickerLayoutView;

  private View seePackagesView;

  private View proceedView;

  private View changeEventsView;

  private View timePickerLayoutView;

  public FreeTrialBookingActivity_ViewBinding(final FreeTrialBookingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", BygTextView.class);
    target.mSelectClassRadioBt = Utils.findRequiredViewAsType(source, R.id.select_class_radio_bt, "field 'mSelectClassRadioBt'", RadioButton.class);
    target.mSelectFacilityRadioBt = Utils.findRequiredViewAsType(source, R.id.select_facility_radio_bt, "field 'mSelectFacilityRadioBt'", RadioButton.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'mTimeLayout'", LinearLayout.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", BygTextView.class);
    // see_packages_bt is both a bound field and a click source, so it is found once as a plain
    // view, then cast for the field and given the listener; proceed_bt is handled the same way
    // below.
    view = Utils.findRequiredView(source, R.id.see_packages_bt, "field 'mSeePackagesBt' and method 'onClick'");
    target.mSeePackagesBt = Utils.castView(view, R.id.see_packages_bt, "field 'mSeePackagesBt'", BygButton.class);
    seePackagesView = view;
    // Every listener forwards to the single onClick, which tells the views apart by id; the
    // debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectedPackagesListLayout = Utils.findRequiredViewAsType(source, R.id.selected_package_list_layout, "field 'mSelectedPackagesListLayout'", RelativeLayout.class);
    target.mSelectedPackagesRv = Utils.findRequiredViewAsType(source, R.id.selected_packages_rv, "field 'mSelectedPackagesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.proceed_bt, "field 'mProceedBt' and method 'onClick'");
    target.mProceedBt = Utils.castView(view, R.id.proceed_bt, "field 'mProceedBt'", BygButton.class);
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEventLayout = Utils.findRequiredViewAsType(source, R.id.event_layout, "field 'mEventLayout'", LinearLayout.class);
    target.mEventTv = Utils.findRequiredViewAsType(source, R.id.event_tv, "field 'mEventTv'", BygTextView.class);
    // The date picker, time picker and change-events views are click sources only, so they get no
    // activity field.
    view = Utils.findRequiredView(source, R.id.date_picker_layout, "method 'onClick'");
    datePickerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_picker_layout, "method 'onClick'");
    timePickerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_events_bt, "method 'onClick'");
    changeEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreeTrialBookingActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.mDateTv = null;
    target.mSelectClassRadioBt = null;
    target.mSelectFacilityRadioBt = null;
    target.mTimeLayout = null;
    target.mTimeTv = null;
    target.mSeePackagesBt = null;
    target.mSelectedPackagesListLayout = null;
    target.mSelectedPackagesRv = null;
    target.mProceedBt = null;
    target.mEventLayout = null;
    target.mEventTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    seePackagesView.setOnClickListener(null);
    seePackagesView = null;
    proceedView.setOnClickListener(null);
    proceedView = null;
    datePickerLayoutView.setOnClickListener(null);
    datePickerLayoutView = null;
    timePickerLayoutView.setOnClickListener(null);
    timePickerLayoutView = null;
    changeEventsView.setOnClickListener(null);
    changeEventsView = null;

    // The base binding clears its own views last.
    super.unbind();
  }
}
