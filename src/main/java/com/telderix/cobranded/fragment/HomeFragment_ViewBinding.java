/*
 * Binds the home screen's views into a HomeFragment and wires its click handling, then undoes both
 * in unbind. The constructor looks up each view by id in the inflated source view and stores it in
 * the matching fragment field. Ten views also get a debounced click listener that forwards to the
 * fragment's single onClick method, so that method must tell clicks apart by view id. The binding
 * keeps its own reference to each clicked view so that unbind can detach those listeners after the
 * fragment's fields have been cleared. The constructor runs once per view tree, and unbind may
 * only be called once.
 */
package com.telderix.cobranded.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Clickable views kept by the binding itself, and not read back from the fragment, so unbind can
   * still reach them after it has nulled the fragment's fields.
   */
  private View seeAllTrainersView;

  private View seeAllUpcomingView;

  private View aboutGymView;

  private View explorePackagesView;

  private View firstTrainerView;

  private View secondTrainerView;

  private View thirdTrainerView;

  private View fourthTrainerView;

  private View freeTrialView;

  private View seeTrainingVideoView;

  /**
   * The fragment parameter is final because every anonymous listener below captures it, which
   * makes the views hold a reference to the fragment until unbind removes the listeners.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view has another type, the ButterKnife lookup
    // throws, and the quoted description names the field in the error message.
    target.mUpComingClassesListRv = Utils.findRequiredViewAsType(source, R.id.upcoming_recyclerview, "field 'mUpComingClassesListRv'", RecyclerView.class);
    // Clickable views are first found as plain Views and then cast, because the same instance is
    // needed for the typed field, for the listener and for later cleanup.
    view = Utils.findRequiredView(source, R.id.seeall_trainers, "field 'mSeeAllTrainers' and method 'onClick'");
    target.mSeeAllTrainers = Utils.castView(view, R.id.seeall_trainers, "field 'mSeeAllTrainers'", BygTextView.class);
    seeAllTrainersView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap on a "see all" link opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeall_upcoming, "field 'mSeeAllUpcoming' and method 'onClick'");
    target.mSeeAllUpcoming = Utils.castView(view, R.id.seeall_upcoming, "field 'mSeeAllUpcoming'", BygTextView.class);
    seeAllUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Banner pager, page indicator and offer container are only looked up; they get no listener
    // here.
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'mBannerViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.mOfferBannerRl = Utils.findRequiredViewAsType(source, R.id.offer_banner_rl, "field 'mOfferBannerRl'", RelativeLayout.class);
    // The field names on the fragment are used exactly as declared, even where they differ from
    // the layout id they are bound to.
    view = Utils.findRequiredView(source, R.id.about_gym_layout, "field 'mOfferBannerRla' and method 'onClick'");
    target.mOfferBannerRla = Utils.castView(view, R.id.about_gym_layout, "field 'mOfferBannerRla'", RelativeLayout.class);
    aboutGymView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_packages_ll, "field 'mOfferBannerRal' and method 'onClick'");
    target.mOfferBannerRal = Utils.castView(view, R.id.explore_packages_ll, "field 'mOfferBannerRal'", LinearLayout.class);
    explorePackagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The four trainer slots follow the same pattern: a clickable layout forwarding to onClick,
    // plus an image and a name text view that are only looked up.
    view = Utils.findRequiredView(source, R.id.first_trainer_layout, "field 'mFirstTrainerlayout' and method 'onClick'");
    target.mFirstTrainerlayout = Utils.castView(view, R.id.first_trainer_layout, "field 'mFirstTrainerlayout'", LinearLayout.class);
    firstTrainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFirstTrainerIw = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'mFirstTrainerIw'", ImageView.class);
    target.mFirstTrainerNameTv = Utils.findRequiredViewAsType(source, R.id.trainer_name_1, "field 'mFirstTrainerNameTv'", BygTextView.class);
    view = Utils.findRequiredView(source, R.id.second_trainer_layout, "field 'mSecondTrainerlayout' and method 'onClick'");
    target.mSecondTrainerlayout = Utils.castView(view, R.id.second_trainer_layout, "field 'mSecondTrainerlayout'", LinearLayout.class);
    secondTrainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSecondTrainerIw = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'mSecondTrainerIw'", ImageView.class);
    target.mSecondTrainerNameTv = Utils.findRequiredViewAsType(source, R.id.trainer_name_2, "field 'mSecondTrainerNameTv'", BygTextView.class);
    view = Utils.findRequiredView(source, R.id.third_trainer_layout, "field 'mThirdTrainerlayout' and method 'onClick'");
    target.mThirdTrainerlayout = Utils.castView(view, R.id.third_trainer_layout, "field 'mThirdTrainerlayout'", LinearLayout.class);
    thirdTrainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mThirdTrainerIw = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'mThirdTrainerIw'", ImageView.class);
    target.mThirdTrainerNameTv = Utils.findRequiredViewAsType(source, R.id.trainer_name_3, "field 'mThirdTrainerNameTv'", BygTextView.class);
    view = Utils.findRequiredView(source, R.id.forth_trainer_layout, "field 'mFourthTrainerlayout' and method 'onClick'");
    target.mFourthTrainerlayout = Utils.castView(view, R.id.forth_trainer_layout, "field 'mFourthTrainerlayout'", LinearLayout.class);
    fourthTrainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFourthTrainerIw = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'mFourthTrainerIw'", ImageView.class);
    target.mFourthTrainerNameTv = Utils.findRequiredViewAsType(source, R.id.trainer_name_4, "field 'mFourthTrainerNameTv'", BygTextView.class);
    view = Utils.findRequiredView(source, R.id.free_trial_iw, "field 'mFreeTrialIw' and method 'onClick'");
    target.mFreeTrialIw = Utils.castView(view, R.id.free_trial_iw, "field 'mFreeTrialIw'", ImageView.class);
    freeTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The shimmer containers and the trainer card are plain lookups and get no listener.
    target.mTrainerLayout = Utils.findRequiredViewAsType(source, R.id.trainer_layout, "field 'mTrainerLayout'", LinearLayout.class);
    target.mShimmerTrainerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_trainer_view_container, "field 'mShimmerTrainerViewContainer'", ShimmerFrameLayout.class);
    target.mShimmerUpcomingClassesViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_upcoming_classes_view_container, "field 'mShimmerUpcomingClassesViewContainer'", ShimmerFrameLayout.class);
    target.mShimmerOfferBannerViewContainer = Utils.findRequiredViewAsType(source, R.id.offer_banner_progress, "field 'mShimmerOfferBannerViewContainer'", ShimmerFrameLayout.class);
    target.mTrainersCard = Utils.findRequiredViewAsType(source, R.id.cv_trainers, "field 'mTrainersCard'", CardView.class);
    // This view is bound only for its click, with no fragment field, so seeTrainingVideoView is
    // the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.see_training_video_iw, "method 'onClick'");
    seeTrainingVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is set to null before any cleanup, so a
    // second call fails at the null check with IllegalStateException instead of clearing the same
    // fields twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the view hierarchy be garbage collected while the
    // fragment lives on, for example on the back stack.
    target.mUpComingClassesListRv = null;
    target.mSeeAllTrainers = null;
    target.mSeeAllUpcoming = null;
    target.mBannerViewPager = null;
    target.mCirclePageIndicator = null;
    target.mOfferBannerRl = null;
    target.mOfferBannerRla = null;
    target.mOfferBannerRal = null;
    target.mFirstTrainerlayout = null;
    target.mFirstTrainerIw = null;
    target.mFirstTrainerNameTv = null;
    target.mSecondTrainerlayout = null;
    target.mSecondTrainerIw = null;
    target.mSecondTrainerNameTv = null;
    target.mThirdTrainerlayout = null;
    target.mThirdTrainerIw = null;
    target.mThirdTrainerNameTv = null;
    target.mFourthTrainerlayout = null;
    target.mFourthTrainerIw = null;
    target.mFourthTrainerNameTv = null;
    target.mFreeTrialIw = null;
    target.mTrainerLayout = null;
    target.mShimmerTrainerViewContainer = null;
    target.mShimmerUpcomingClassesViewContainer = null;
    target.mShimmerOfferBannerViewContainer = null;
    target.mTrainersCard = null;

    // Removing each listener breaks the view-to-fragment reference that the captured target
    // created, and nulling the binding's copies releases the views from this object too.
    seeAllTrainersView.setOnClickListener(null);
    seeAllTrainersView = null;
    seeAllUpcomingView.setOnClickListener(null);
    seeAllUpcomingView = null;
    aboutGymView.setOnClickListener(null);
    aboutGymView = null;
    explorePackagesView.setOnClickListener(null);
    explorePackagesView = null;
    firstTrainerView.setOnClickListener(null);
    firstTrainerView = null;
    secondTrainerView.setOnClickListener(null);
    secondTrainerView = null;
    thirdTrainerView.setOnClickListener(null);
    thirdTrainerView = null;
    fourthTrainerView.setOnClickListener(null);
    fourthTrainerView = null;
    freeTrialView.setOnClickListener(null);
    freeTrialView = null;
    seeTrainingVideoView.setOnClickListener(null);
    seeTrainingVideoView = null;
  }
}
