/*
 * Binds views from an inflated layout onto an AboutGymActivity's fields and routes taps on the
 * google_vr_iw image to the activity's onClick, then undoes all of it in unbind. The constructor
 * lets the base binding attach its own views first, then looks up each id through Butter Knife's
 * Utils, which throws when a required id is missing or has the wrong type. unbind nulls every
 * field, detaches the click listener and hands over to the base binding last. It may run only once
 * per binding, since the activity reference is cleared at its start and a second call throws.
 */
package com.telderix.cobranded.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class AboutGymActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutGymActivity activity;

  /**
   * Kept here because unbind nulls the activity's mGoogleVrIw before it detaches the listener, so
   * this is the reference still available for that step.
   */
  private View googleVrIwView;

  public AboutGymActivity_ViewBinding(AboutGymActivity activity, View view) {
    super(activity, view);
    this.activity = activity;

    activity.mMainImage = Utils.findRequiredViewAsType(view, R.id.main_image, "field 'mMainImage'", ImageView.class);
    // Looked up as a plain View first so one reference serves both the typed field and the
    // listener; the description names both uses so a missing-view error reports them.
    View googleVrIw = Utils.findRequiredView(view, R.id.google_vr_iw, "field 'mGoogleVrIw' and method 'onClick'");
    activity.mGoogleVrIw = Utils.castView(googleVrIw, R.id.google_vr_iw, "field 'mGoogleVrIw'", ImageView.class);
    this.googleVrIwView = googleVrIw;
    // The debouncing listener filters rapid repeat taps so onClick is not fired twice for one
    // quick double tap.
    googleVrIw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    activity.mLocationIw = Utils.findRequiredViewAsType(view, R.id.location_iw, "field 'mLocationIw'", ImageView.class);
    activity.mGymName = Utils.findRequiredViewAsType(view, R.id.gym_name, "field 'mGymName'", BygTextView.class);
    activity.mLocation = Utils.findRequiredViewAsType(view, R.id.location, "field 'mLocation'", BygTextView.class);
    activity.mDescription = Utils.findRequiredViewAsType(view, R.id.description, "field 'mDescription'", BygTextView.class);
    activity.mTimingRecyclerView = Utils.findRequiredViewAsType(view, R.id.timing_recycler_view, "field 'mTimingRecyclerView'", RecyclerView.class);
    activity.mGalleryRecyclerView = Utils.findRequiredViewAsType(view, R.id.gallery_recycler_view, "field 'mGalleryRecyclerView'", RecyclerView.class);
    activity.mContactDetailsRv = Utils.findRequiredViewAsType(view, R.id.contact_details_rv, "field 'mContactDetailsRv'", RecyclerView.class);
    activity.mFacilitiesTab = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'mFacilitiesTab'", TabLayout.class);
    activity.mFacilitiesViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mFacilitiesViewPager'", ViewPager.class);
    activity.mGymSocialItemsRecyclerView = Utils.findRequiredViewAsType(view, R.id.gym_social_items, "field 'mGymSocialItemsRecyclerView'", RecyclerView.class);
    activity.mScrollView = Utils.findRequiredViewAsType(view, R.id.nestedscroll, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the binding's field can be cleared first while the activity's fields
    // are still reachable.
    AboutGymActivity aboutGymActivity=activity;
    // Clearing the activity reference below is what marks this binding as spent, so a second
    // unbind call lands on this check and throws.
    if (aboutGymActivity==null) throw new IllegalStateException("Bindings already cleared."); {
      this.activity=null;
      aboutGymActivity.mMainImage=null;
      aboutGymActivity.mGoogleVrIw=null;
      aboutGymActivity.mLocationIw=null;
      aboutGymActivity.mGymName=null;
      aboutGymActivity.mLocation=null;
      aboutGymActivity.mDescription=null;
      aboutGymActivity.mTimingRecyclerView=null;
      aboutGymActivity.mGalleryRecyclerView=null;
      aboutGymActivity.mContactDetailsRv=null;
      aboutGymActivity.mFacilitiesTab=null;
      aboutGymActivity.mFacilitiesViewPager=null;
      aboutGymActivity.mGymSocialItemsRecyclerView=null;
      aboutGymActivity.mScrollView=null;
      // Removing the listener drops the anonymous class that holds the activity, so the view no
      // longer keeps it alive.
      this.googleVrIwView.setOnClickListener(null);
      this.googleVrIwView=null;
      // The base binding is cleared last, after every field this class owns.
      super.unbind();
    }
  }
}
