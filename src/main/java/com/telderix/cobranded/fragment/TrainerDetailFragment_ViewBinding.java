/*
 * Connects the views of a trainer detail layout to fields of a TrainerDetailFragment and later
 * disconnects them. The constructor looks up each view by resource id inside the given root view
 * and stores it, already cast, in the matching fragment field. unbind then sets every one of those
 * fields back to null. Call the two in that order and unbind only once: a second unbind fails
 * because the first one clears the target reference.
 */
package com.telderix.cobranded.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class TrainerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It stays set from construction until unbind, and a null
   * value is how unbind tells that the bindings were already cleared.
   */
  private TrainerDetailFragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is missing from
   * source or the view is not of the stated class. A layout change that drops or retypes one of
   * these ids therefore breaks the whole binding here instead of leaving a null field.
   */
  public TrainerDetailFragment_ViewBinding(TrainerDetailFragment target, View source) {
    this.target = target;

    // The quoted text is only the description used in that exception, so it should keep naming the
    // field it fills.
    target.mTrainerName = Utils.findRequiredViewAsType(source, R.id.trainerName, "field 'mTrainerName'", BygTextView.class);
    target.mTrainerInfo = Utils.findRequiredViewAsType(source, R.id.trainerInfo, "field 'mTrainerInfo'", BygTextView.class);
    target.mTrainerDescriptionTv = Utils.findRequiredViewAsType(source, R.id.trainer_description_tv, "field 'mTrainerDescriptionTv'", BygTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // This code only stores the three RecyclerViews for tags, social items and certifications; it
    // sets no adapter or layout manager on them.
    target.mTrainersTag = Utils.findRequiredViewAsType(source, R.id.trainer_tags, "field 'mTrainersTag'", RecyclerView.class);
    target.mTrainersSocialItems = Utils.findRequiredViewAsType(source, R.id.trainer_social_items, "field 'mTrainersSocialItems'", RecyclerView.class);
    target.mTrainerCertificationRv = Utils.findRequiredViewAsType(source, R.id.certification_recycler_layout, "field 'mTrainerCertificationRv'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mPerSession = Utils.findRequiredViewAsType(source, R.id.persession, "field 'mPerSession'", BygTextView.class);
    target.mSessionPerMonth = Utils.findRequiredViewAsType(source, R.id.sessionpermonth, "field 'mSessionPerMonth'", BygTextView.class);
    target.mSessionPrice = Utils.findRequiredViewAsType(source, R.id.session_price, "field 'mSessionPrice'", BygTextView.class);
    target.mCertificationLayout = Utils.findRequiredViewAsType(source, R.id.certification_layout, "field 'mCertificationLayout'", LinearLayout.class);
    target.mTrainerTagLayout = Utils.findRequiredViewAsType(source, R.id.trainer_tag_layout, "field 'mTrainerTagLayout'", LinearLayout.class);
    target.mAffilitedGymsLayout = Utils.findRequiredViewAsType(source, R.id.affiliated_gyms_layout, "field 'mAffilitedGymsLayout'", LinearLayout.class);
    target.mAwardsLayout = Utils.findRequiredViewAsType(source, R.id.awards_layout, "field 'mAwardsLayout'", LinearLayout.class);
    target.mWorkedAtLayout = Utils.findRequiredViewAsType(source, R.id.worked_at_layout, "field 'mWorkedAtLayout'", LinearLayout.class);
    target.mCelebrityLayout = Utils.findRequiredViewAsType(source, R.id.celebrity_layout, "field 'mCelebrityLayout'", LinearLayout.class);
    target.mAffilitedGymsTv = Utils.findRequiredViewAsType(source, R.id.affilited_gyms_tv, "field 'mAffilitedGymsTv'", BygTextView.class);
    target.mAwardsTv = Utils.findRequiredViewAsType(source, R.id.awards_tv, "field 'mAwardsTv'", BygTextView.class);
    target.mWorkedAtTv = Utils.findRequiredViewAsType(source, R.id.worked_at_tv, "field 'mWorkedAtTv'", BygTextView.class);
    target.mCelebrityTv = Utils.findRequiredViewAsType(source, R.id.celebrity_name_tv, "field 'mCelebrityTv'", BygTextView.class);
    target.mSocialHeadingTv = Utils.findRequiredViewAsType(source, R.id.social_heading, "field 'mSocialHeadingTv'", BygTextView.class);
    target.mTrainerChargesLayout = Utils.findRequiredViewAsType(source, R.id.trainer_charges_layout, "field 'mTrainerChargesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the assignments below still
    // reach the fragment after this.target becomes null.
    TrainerDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing this reference drops the binding's hold on the fragment, and the nulls below drop
    // the fragment's hold on the views.
    this.target = null;

    target.mTrainerName = null;
    target.mTrainerInfo = null;
    target.mTrainerDescriptionTv = null;
    target.mImage = null;
    target.mTrainersTag = null;
    target.mTrainersSocialItems = null;
    target.mTrainerCertificationRv = null;
    target.mScrollView = null;
    target.mPerSession = null;
    target.mSessionPerMonth = null;
    target.mSessionPrice = null;
    target.mCertificationLayout = null;
    target.mTrainerTagLayout = null;
    target.mAffilitedGymsLayout = null;
    target.mAwardsLayout = null;
    target.mWorkedAtLayout = null;
    target.mCelebrityLayout = null;
    target.mAffilitedGymsTv = null;
    target.mAwardsTv = null;
    target.mWorkedAtTv = null;
    target.mCelebrityTv = null;
    target.mSocialHeadingTv = null;
    target.mTrainerChargesLayout = null;
  }
}
