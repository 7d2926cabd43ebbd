/*
 * Connects a DashboardFragment to the views of its inflated layout. The constructor looks up each
 * view by id in the source view, casts it to the field's declared type and stores it in the
 * fragment. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing click listener that forwards to the fragment's single onClick method. unbind reverses
 * both steps: it nulls the fragment's view fields, then removes every listener and drops the kept
 * views. unbind may run only once per binding, since a second call throws.
 */
package com.telderix.cobranded.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

/**
 * Each instance serves one fragment and one view hierarchy, and the target reference marks whether
 * the binding is still live.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Each view that received a click listener is kept in its own field so that unbind can detach
   * exactly those listeners; some of these views have no matching field on the fragment.
   */
  private View checkInView;

  private View viewAllHealthDetailsView;

  private View attendanceLayoutView;

  private View noHealthDataView;

  private View viewAllPtView;

  private View fitPermissionLayoutView;

  private View fitPermissionCloseView;

  private View viewAllPackagesView;

  private View loyaltyPointsDetailsView;

  private View viewAllBookingDetailsView;

  private View signUpView;

  private View addPackageView;

  private View bookFreeTrialView;

  /**
   * Every lookup is required: if an id is absent from source, or the view found is not of the
   * requested class, Butter Knife throws an IllegalStateException whose message uses the quoted
   * description to name the binding, so the layout must contain all of these ids.
   */
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // Holds the current clickable view from its lookup, through its cast into a fragment field, to
    // its listener registration; it is overwritten for each clickable view.
    View view;
    // The fragment fields are assigned directly from this class, so they must not be private and
    // this class must stay in the fragment's package.
    target.mLoyalityPointsTv = Utils.findRequiredViewAsType(source, R.id.loyality_points_tv, "field 'mLoyalityPointsTv'", BygTextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast with castView, so the same instance fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.check_in_bt, "field 'mCheckInBt' and method 'onClick'");
    target.mCheckInBt = Utils.castView(view, R.id.check_in_bt, "field 'mCheckInBt'", BygButton.class);
    checkInView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, until the re-enable it posts runs on the main thread, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this class forwards to the same target.onClick, which receives the
        // clicked view and must tell the targets apart by its id.
        target.onClick(clickedView);
      }
    });
    target.mPackageListRv = Utils.findRequiredViewAsType(source, R.id.packages_list_rv, "field 'mPackageListRv'", RecyclerView.class);
    target.mBookingListRv = Utils.findRequiredViewAsType(source, R.id.booking_list_rv, "field 'mBookingListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_all_health_details_tv, "field 'mViewAllHealthDetailsTv' and method 'onClick'");
    target.mViewAllHealthDetailsTv = Utils.castView(view, R.id.view_all_health_details_tv, "field 'mViewAllHealthDetailsTv'", BygTextView.class);
    viewAllHealthDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The binding only stores references here; it never changes the visibility of any of these
    // layouts.
    target.mEmptyDataLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_empty_screen_root_ll, "field 'mEmptyDataLayout'", LinearLayout.class);
    target.mMainDataLayout = Utils.findRequiredViewAsType(source, R.id.main_data_ll, "field 'mMainDataLayout'", LinearLayout.class);
    target.mBookingLl = Utils.findRequiredViewAsType(source, R.id.booking_ll, "field 'mBookingLl'", RelativeLayout.class);
    target.mCheckInCountTv = Utils.findRequiredViewAsType(source, R.id.check_in_count_tv, "field 'mCheckInCountTv'", BygTextView.class);
    target.mAttendanceCountTv = Utils.findRequiredViewAsType(source, R.id.attendance_count_tv, "field 'mAttendanceCountTv'", BygTextView.class);
    view = Utils.findRequiredView(source, R.id.attendance_layout, "field 'mAttendanceLayout' and method 'onClick'");
    target.mAttendanceLayout = Utils.castView(view, R.id.attendance_layout, "field 'mAttendanceLayout'", LinearLayout.class);
    attendanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mHealthDataLayout = Utils.findRequiredViewAsType(source, R.id.health_data_layout, "field 'mHealthDataLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.no_health_data_rl, "field 'mNoHealthDataLayout' and method 'onClick'");
    target.mNoHealthDataLayout = Utils.castView(view, R.id.no_health_data_rl, "field 'mNoHealthDataLayout'", RelativeLayout.class);
    noHealthDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mStartedWeightTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_you_started_weight_tv, "field 'mStartedWeightTv'", BygTextView.class);
    target.mStartedBodyFatTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_you_started_body_fat_tv, "field 'mStartedBodyFatTv'", BygTextView.class);
    target.mStartedBmiTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_you_started_bmi_tv, "field 'mStartedBmiTv'", BygTextView.class);
    target.mStartedMuscleTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_you_started_muscle_tv, "field 'mStartedMuscleTv'", BygTextView.class);
    target.mStartedDateTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_your_started_date_tv, "field 'mStartedDateTv'", BygTextView.class);
    target.mCurrentWeightTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_you_now_weight_tv, "field 'mCurrentWeightTv'", BygTextView.class);
    target.mCurrentBodyFatTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_you_now_body_fat_tv, "field 'mCurrentBodyFatTv'", BygTextView.class);
    target.mCurrentBmiTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_you_now_bmi_tv, "field 'mCurrentBmiTv'", BygTextView.class);
    target.mCurrentMuscleTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_you_now_muscle_tv, "field 'mCurrentMuscleTv'", BygTextView.class);
    target.mCurrentDateTv = Utils.findRequiredViewAsType(source, R.id.dashboard_health_where_are_you_now_date_tv, "field 'mCurrentDateTv'", BygTextView.class);
    target.mAtendanceIndictorDottedIw = Utils.findRequiredViewAsType(source, R.id.attendence_dotted_view_iw, "field 'mAtendanceIndictorDottedIw'", ImageView.class);
    target.mAtendanceIndictorIw = Utils.findRequiredViewAsType(source, R.id.attendence_health_view_iw, "field 'mAtendanceIndictorIw'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mGuestLoginLayout = Utils.findRequiredViewAsType(source, R.id.account_access_error_rl, "field 'mGuestLoginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_all_pt_details_tv, "field 'mViewAllPtTv' and method 'onClick'");
    target.mViewAllPtTv = Utils.castView(view, R.id.view_all_pt_details_tv, "field 'mViewAllPtTv'", BygTextView.class);
    viewAllPtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPtRv = Utils.findRequiredViewAsType(source, R.id.pt_list_rv, "field 'mPtRv'", RecyclerView.class);
    target.mGoogleFitLayout = Utils.findRequiredViewAsType(source, R.id.fit_data_layout, "field 'mGoogleFitLayout'", RelativeLayout.class);
    // The permission layout and its close button each get their own listener, so onClick sees
    // either the layout's id or the close button's id.
    view = Utils.findRequiredView(source, R.id.fit_data_permission_layout, "field 'mGoogleFitPermissionLayout' and method 'onClick'");
    target.mGoogleFitPermissionLayout = Utils.castView(view, R.id.fit_data_permission_layout, "field 'mGoogleFitPermissionLayout'", FrameLayout.class);
    fitPermissionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fit_data_permission_close_ibt, "field 'mGoogleFitPermissionDeniedIBT' and method 'onClick'");
    target.mGoogleFitPermissionDeniedIBT = Utils.castView(view, R.id.fit_data_permission_close_ibt, "field 'mGoogleFitPermissionDeniedIBT'", ImageButton.class);
    fitPermissionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mGoogleFitDataLayout = Utils.findRequiredViewAsType(source, R.id.google_fit_data_layout, "field 'mGoogleFitDataLayout'", FrameLayout.class);
    target.mStepCountTv = Utils.findRequiredViewAsType(source, R.id.step_count_tv, "field 'mStepCountTv'", BygTextView.class);
    target.mSleepCountTv = Utils.findRequiredViewAsType(source, R.id.sleep_count_tv, "field 'mSleepCountTv'", BygTextView.class);
    target.mFreeTrialBookingsLayout = Utils.findRequiredViewAsType(source, R.id.free_trial_ll, "field 'mFreeTrialBookingsLayout'", LinearLayout.class);
    target.mFreeTrialListRv = Utils.findRequiredViewAsType(source, R.id.free_trial_list_rv, "field 'mFreeTrialListRv'", RecyclerView.class);
    target.mNoFreeTrialLayout = Utils.findRequiredViewAsType(source, R.id.free_trial_book_layout, "field 'mNoFreeTrialLayout'", LinearLayout.class);
    // From here on the views are click targets only: the description names just the method, no
    // fragment field is set, and the view is held only in this binding's private field.
    view = Utils.findRequiredView(source, R.id.view_all_packages_tv, "method 'onClick'");
    viewAllPackagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.loyality_points_details_ll, "method 'onClick'");
    loyaltyPointsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_booking_details_tv, "method 'onClick'");
    viewAllBookingDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The sign-up button gets a listener but no fragment field, so the fragment can react to it in
    // onClick but cannot reach it by reference.
    view = Utils.findRequiredView(source, R.id.sign_up_bt, "method 'onClick'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_package_tv, "method 'onClick'");
    addPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_free_trial_iw, "method 'onClick'");
    bookFreeTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * After this returns, every view field this binding set on the fragment is null, so fragment
   * code that touches them before a new binding is made gets a NullPointerException.
   */
  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // target doubles as the bound flag: a second unbind sees null here and throws an
    // IllegalStateException before it can dereference any of the view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding stops referencing the fragment even if a later
    // step throws.
    this.target = null;

    // Nulling every fragment field that the constructor set releases the old view hierarchy from
    // the fragment, which can outlive its views.
    target.mLoyalityPointsTv = null;
    target.mCheckInBt = null;
    target.mPackageListRv = null;
    target.mBookingListRv = null;
    target.mViewAllHealthDetailsTv = null;
    target.mEmptyDataLayout = null;
    target.mMainDataLayout = null;
    target.mBookingLl = null;
    target.mCheckInCountTv = null;
    target.mAttendanceCountTv = null;
    target.mAttendanceLayout = null;
    target.mHealthDataLayout = null;
    target.mNoHealthDataLayout = null;
    target.mStartedWeightTv = null;
    target.mStartedBodyFatTv = null;
    target.mStartedBmiTv = null;
    target.mStartedMuscleTv = null;
    target.mStartedDateTv = null;
    target.mCurrentWeightTv = null;
    target.mCurrentBodyFatTv = null;
    target.mCurrentBmiTv = null;
    target.mCurrentMuscleTv = null;
    target.mCurrentDateTv = null;
    target.mAtendanceIndictorDottedIw = null;
    target.mAtendanceIndictorIw = null;
    target.mNestedScrollView = null;
    target.mGuestLoginLayout = null;
    target.mViewAllPtTv = null;
    target.mPtRv = null;
    target.mGoogleFitLayout = null;
    target.mGoogleFitPermissionLayout = null;
    target.mGoogleFitPermissionDeniedIBT = null;
    target.mGoogleFitDataLayout = null;
    target.mStepCountTv = null;
    target.mSleepCountTv = null;
    target.mFreeTrialBookingsLayout = null;
    target.mFreeTrialListRv = null;
    target.mNoFreeTrialLayout = null;

    // Each listener captures target, so removing it keeps the view from holding the fragment, and
    // then the kept view is dropped; within each pair the field is dereferenced before it is
    // nulled, so the order matters.
    checkInView.setOnClickListener(null);
    checkInView = null;
    viewAllHealthDetailsView.setOnClickListener(null);
    viewAllHealthDetailsView = null;
    attendanceLayoutView.setOnClickListener(null);
    attendanceLayoutView = null;
    noHealthDataView.setOnClickListener(null);
    noHealthDataView = null;
    viewAllPtView.setOnClickListener(null);
    viewAllPtView = null;
    fitPermissionLayoutView.setOnClickListener(null);
    fitPermissionLayoutView = null;
    fitPermissionCloseView.setOnClickListener(null);
    fitPermissionCloseView = null;
    viewAllPackagesView.setOnClickListener(null);
    viewAllPackagesView = null;
    loyaltyPointsDetailsView.setOnClickListener(null);
    loyaltyPointsDetailsView = null;
    viewAllBookingDetailsView.setOnClickListener(null);
    viewAllBookingDetailsView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    addPackageView.setOnClickListener(null);
    addPackageView = null;
    bookFreeTrialView.setOnClickListener(null);
    bookFreeTrialView = null;
  }
}
