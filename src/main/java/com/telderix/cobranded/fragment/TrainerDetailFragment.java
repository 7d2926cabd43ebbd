/*
 * Shows one trainer's profile. newInstance stores the trainer id in the arguments and onCreate
 * reads it back. createContentView builds a TrainerPresenter, and initViews asks it to load the
 * detail while the scroll content stays hidden. The presenter reports back through the TrainerView
 * callbacks, and showTrainerDetail then reveals the content and fills each section, hiding any
 * section whose data is missing or empty. Social links call back into onLinkClick, which opens
 * them in an external app when one can handle the URL.
 */
package com.telderix.cobranded.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.telderix.cobranded.adapters.TrainerCertificateRecyclerAdapter;
import com.telderix.cobranded.adapters.TrainerSocialItemAdapter;
import com.telderix.cobranded.adapters.TrainersTagAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.images.CircleTransform;
import com.telderix.cobranded.model.trainers.TrainerAffilitedGyms;
import com.telderix.cobranded.model.trainers.TrainerAwards;
import com.telderix.cobranded.model.trainers.TrainerCelebrityClient;
import com.telderix.cobranded.model.trainers.TrainerCertification;
import com.telderix.cobranded.model.trainers.TrainerData;
import com.telderix.cobranded.model.trainers.TrainerDetail;
import com.telderix.cobranded.model.trainers.TrainerSocialItem;
import com.telderix.cobranded.model.trainers.TrainerTag;
import com.telderix.cobranded.model.trainers.TrainerWorkedAtGyms;
import com.telderix.cobranded.trainers.TrainerPresenter;
import com.telderix.cobranded.trainers.TrainerView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.List;

public class TrainerDetailFragment extends BaseFragment implements TrainerSocialItemAdapter.LinkClickListener, TrainerView {
	private static final String TAG = "TrainerDetailFragment";
	/**
	 * Bundle key built from the tag, giving the full key "TrainerDetailFragment.trainerId".
	 */
	public static final String TRAINER_ID = TAG + ".trainerId";

	@BindView(R.id.image)
	ImageView mImage;

	@BindView(R.id.trainerName)
	BygTextView mTrainerName;

	@BindView(R.id.trainerInfo)
	BygTextView mTrainerInfo;

	@BindView(R.id.trainer_description_tv)
	BygTextView mTrainerDescriptionTv;

	@BindView(R.id.scrollview)
	NestedScrollView mScrollView;

	@BindView(R.id.certification_recycler_layout)
	RecyclerView mTrainerCertificationRv;

	@BindView(R.id.trainer_social_items)
	RecyclerView mTrainersSocialItems;

	@BindView(R.id.trainer_tags)
	RecyclerView mTrainersTag;

	@BindView(R.id.certification_layout)
	LinearLayout mCertificationLayout;

	@BindView(R.id.affiliated_gyms_layout)
	LinearLayout mAffilitedGymsLayout;

	@BindView(R.id.worked_at_layout)
	LinearLayout mWorkedAtLayout;

	@BindView(R.id.awards_layout)
	LinearLayout mAwardsLayout;

	@BindView(R.id.celebrity_layout)
	LinearLayout mCelebrityLayout;

	@BindView(R.id.affilited_gyms_tv)
	BygTextView mAffilitedGymsTv;

	@BindView(R.id.worked_at_tv)
	BygTextView mWorkedAtTv;

	@BindView(R.id.awards_tv)
	BygTextView mAwardsTv;

	@BindView(R.id.celebrity_name_tv)
	BygTextView mCelebrityTv;

	@BindView(R.id.social_heading)
	BygTextView mSocialHeadingTv;

	@BindView(R.id.trainer_tag_layout)
	LinearLayout mTrainerTagLayout;

	@BindView(R.id.trainer_charges_layout)
	LinearLayout mTrainerChargesLayout;

	@BindView(R.id.persession)
	BygTextView mPerSession;

	@BindView(R.id.sessionpermonth)
	BygTextView mSessionPerMonth;

	@BindView(R.id.session_price)
	BygTextView mSessionPrice;


	/**
	 * Created in createContentView, so initViews relies on that having run first.
	 */
	private TrainerPresenter presenter;

	/**
	 * Empty until onCreate copies the argument; a null or empty id skips the load in initViews.
	 */
	private String trainerId = "";


	/**
	 * Puts " , " between gym names and nothing after the last, so [A, B, C] gives "A , B , C" and
	 * an empty list gives "". The list must not be null, and callers check that first.
	 */
	private String joinAffiliatedGyms(final List<TrainerAffilitedGyms> trainerAffilitedGymses) {
		String allGyms = "";
		StringBuilder builder = new StringBuilder(allGyms);
		for (int i = 0; i < trainerAffilitedGymses.size(); i++) {
			TrainerAffilitedGyms gyms = trainerAffilitedGymses.get(i);
			builder.append(i != trainerAffilitedGymses.size() - 1 ? gyms.mGymName + " , " : gyms.mGymName);
		}
		return builder.toString();
	}

	/**
	 * Same joining rule as joinAffiliatedGyms, applied to client names.
	 */
	private String joinCelebrityClients(final List<TrainerCelebrityClient> trainerCelebrityClients) {
		String allItems = "";
		StringBuilder builder = new StringBuilder(allItems);
		for (int i = 0; i < trainerCelebrityClients.size(); i++) {
			TrainerCelebrityClient item = trainerCelebrityClients.get(i);
			builder.append(i != trainerCelebrityClients.size() - 1 ? item.mName + " , " : item.mName);
		}
		return builder.toString();
	}

	/**
	 * Same joining rule as joinAffiliatedGyms, applied to the gyms the trainer has worked at.
	 */
	private String joinWorkedAtGyms(final List<TrainerWorkedAtGyms> workedAtGymses) {
		String allGyms = "";
		StringBuilder builder = new StringBuilder(allGyms);
		for (int i = 0; i < workedAtGymses.size(); i++) {
			TrainerWorkedAtGyms gyms = workedAtGymses.get(i);
			builder.append(i != workedAtGymses.size() - 1 ? gyms.mGymName + " , " : gyms.mGymName);
		}
		return builder.toString();
	}

	/**
	 * Puts the id into the arguments that onCreate reads; a fragment built without arguments would
	 * make getArguments() return null there.
	 */
	public static TrainerDetailFragment newInstance(String trainerId) {
		TrainerDetailFragment fragment = new TrainerDetailFragment();
		Bundle args = new Bundle();
		args.putString(TRAINER_ID, trainerId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Renders each entry as name, " - ", year, with " , " between entries; awards X (year 1) and Y
	 * (year 2) give "X - 1 , Y - 2".
	 */
	private String joinAwards(final List<TrainerAwards> trainerAwards) {
		String allAwards = "";
		StringBuilder builder = new StringBuilder(allAwards);
		for (int i = 0; i < trainerAwards.size(); i++) {
			TrainerAwards award = trainerAwards.get(i);
			builder.append(i != trainerAwards.size() - 1 ? award.mAwardName + " - " + award.mAwardyear + " , " : award.mAwardName + " - " + award.mAwardyear);
		}
		return builder.toString();
	}

	private void setupTags(List<TrainerTag> tags) {
		// Nothing is configured for a null or empty list, and the caller also hides the enclosing
		// layout in that case.
		if (tags != null && tags.size() > 0) {

			// Vertical scrolling is turned off so the tags lay out in full inside the outer
			// NestedScrollView, which does the scrolling.
			FlowLayoutManager layoutManager = new FlowLayoutManager() {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			};

			// Auto-measure lets the RecyclerView take the height of all wrapped rows instead of a
			// fixed size.
			layoutManager.setAutoMeasureEnabled(true);

			mTrainersTag.setLayoutManager(layoutManager);

			mTrainersTag.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
					super.getItemOffsets(outRect, view, parent, state);
					// Adds 10 px on every side, so neighbouring tags end up 20 px apart.
					outRect.set(10, 10, 10, 10);
				}
			});

			TrainersTagAdapter tagsAdapter = new TrainersTagAdapter(tags);
			mTrainersTag.setAdapter(tagsAdapter);
		}
	}

	private void setupCertifications(List<TrainerCertification> certifications) {
		if (certifications != null && certifications.size() > 0) {

			// Uses the same non-scrolling flow layout and 10 px spacing as the tag list.
			FlowLayoutManager layoutManager = new FlowLayoutManager() {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			};

			layoutManager.setAutoMeasureEnabled(true);

			mTrainerCertificationRv.setLayoutManager(layoutManager);

			mTrainerCertificationRv.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
					super.getItemOffsets(outRect, view, parent, state);
					outRect.set(10, 10, 10, 10);
				}
			});

			TrainerCertificateRecyclerAdapter certificateRecyclerAdapter = new TrainerCertificateRecyclerAdapter(certifications);
			mTrainerCertificationRv.setAdapter(certificateRecyclerAdapter);
		}
	}

	private void setupSocialItems(List<TrainerSocialItem> socialItems) {
		// Unlike the other sections, this method does its own hiding, showing or hiding the list
		// and its heading together.
		if (socialItems != null && socialItems.size() > 0) {
			mTrainersSocialItems.setVisibility(View.VISIBLE);
			mSocialHeadingTv.setVisibility(View.VISIBLE);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
			mTrainersSocialItems.setLayoutManager(layoutManager);
			// Passing this fragment makes link taps arrive at onLinkClick.
			TrainerSocialItemAdapter adapter = new TrainerSocialItemAdapter(socialItems, this);
			mTrainersSocialItems.setAdapter(adapter);
		} else {
			mTrainersSocialItems.setVisibility(View.GONE);
			mSocialHeadingTv.setVisibility(View.GONE);
		}
	}


	@Override
	public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_trainer_detail, container, false);

		// The presenter gets a fresh request manager on each view creation, with this fragment as
		// its TrainerView.
		ApiRequestManager apiManager = new ApiRequestManager(getActivity());
		presenter = new TrainerPresenter(apiManager, this);

		return view;
	}

	@Override
	protected BasePresenter getPresenter() {
		return null;
	}

	@Override
	public void initViews(final Bundle savedInstanceState) {
		// With no id no request is made, so the content stays hidden.
		if (trainerId != null && !trainerId.isEmpty()) {
			presenter.loadTrainerDetail(trainerId);
		}
		// The content stays hidden until a successful showTrainerDetail makes it visible.
		mScrollView.setVisibility(View.GONE);
	}

	@Override
	public void refreshData(final Bundle savedInstanceState) {

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments to be set, as newInstance does; a missing key leaves trainerId empty.
		if (getArguments().containsKey(TRAINER_ID)) {
			trainerId = getArguments().getString(TRAINER_ID);
		}
	}

	@Override
	public void showTrainers(final TrainerData trainers) {

	}

	@Override
	public void showTrainerDetail(final TrainerDetail trainerDetail) {
		// A false status or a missing trainer leaves the screen untouched, so the content remains
		// hidden.
		if (trainerDetail.mStatus && trainerDetail.mTrainer != null) {
			mScrollView.setVisibility(View.VISIBLE);

			// An empty name keeps whatever text the layout already holds.
			if (!TextUtils.isEmpty(trainerDetail.mTrainer.mName)) {
				mTrainerName.setText(trainerDetail.mTrainer.mName);
			}
			if (TextUtils.isEmpty(trainerDetail.mTrainer.mDescription)) {
				mTrainerDescriptionTv.setVisibility(View.GONE);
			} else {
				mTrainerDescriptionTv.setVisibility(View.VISIBLE);
				mTrainerDescriptionTv.setText(trainerDetail.mTrainer.mDescription);
			}
			// Builds the gender text, then " | ", then "Training Since " followed by the start
			// year.
			String trainerInfo = DateUtils.getGenderString(trainerDetail.mTrainer.mGender);
			trainerInfo += " | ";
			String since = "Training Since " + trainerDetail.mTrainer.mStartYear;
			trainerInfo += since;
			mTrainerInfo.setText(trainerInfo);

			// Charges are shown only when the per-session price is non-zero, the monthly plan is
			// present, and its session count and price are both non-zero. For example, 500 per
			// session with a plan of 12 sessions at 5000 shows rupee-sign 500, "12 Session(s)" and
			// rupee-sign 5000. A plan price of 0 hides the whole block.
			if (trainerDetail.mTrainer.mPerSession == 0 || trainerDetail.mTrainer.mTrainerPerMonthSession == null || trainerDetail.mTrainer.mTrainerPerMonthSession.mTotalSession == 0 || trainerDetail.mTrainer.mTrainerPerMonthSession.mPrice == 0) {
				mTrainerChargesLayout.setVisibility(View.GONE);
			} else {
				mTrainerChargesLayout.setVisibility(View.VISIBLE);
				mPerSession.setText("\u20b9 " + String.valueOf(trainerDetail.mTrainer.mPerSession));
				if (trainerDetail.mTrainer.mTrainerPerMonthSession != null) {
					mSessionPerMonth.setText(String.valueOf(trainerDetail.mTrainer.mTrainerPerMonthSession.mTotalSession) + " Session(s)");
					mSessionPrice.setText("\u20b9 " + String.valueOf(trainerDetail.mTrainer.mTrainerPerMonthSession.mPrice));
				}
			}


			// A remote image is fetched, cropped to a circle and scaled to fit the view; fit()
			// waits until the ImageView has been measured.
			if (trainerDetail.mTrainer.mImageUrl != null && !trainerDetail.mTrainer.mImageUrl.isEmpty()) {
				Picasso.with(context)
						.load(trainerDetail.mTrainer.mImageUrl)
						.transform(new CircleTransform())
						.fit()
						.into(mImage);
			} else {
				// gender 0 is female
				if (trainerDetail.mTrainer.mGender == 0) {
					mImage.setImageResource(R.drawable.female_trainer);
				} else {
					mImage.setImageResource(R.drawable.male_trainer);
				}
			}

			// The wrapper layout's visibility is set here, while the setup method fills the list
			// inside it.
			if (trainerDetail.mTrainer.mTrainerCerification != null && trainerDetail.mTrainer.mTrainerCerification.size() > 0) {
				mCertificationLayout.setVisibility(View.VISIBLE);
				setupCertifications(trainerDetail.mTrainer.mTrainerCerification);
			} else {
				mCertificationLayout.setVisibility(View.GONE);
			}

			if (trainerDetail.mTrainer.mTrainerTags != null && trainerDetail.mTrainer.mTrainerTags.size() > 0) {
				mTrainerTagLayout.setVisibility(View.VISIBLE);
				setupTags(trainerDetail.mTrainer.mTrainerTags);
			} else {
				mTrainerTagLayout.setVisibility(View.GONE);
			}

			setupSocialItems(trainerDetail.mTrainer.mTrainerSocialItems);

			// The four text sections follow one pattern: when the list has items, show the layout
			// and set the joined text, otherwise hide the layout.
			if (trainerDetail.mTrainer.mTrainerAffiliatedGymList != null && trainerDetail.mTrainer.mTrainerAffiliatedGymList.size() > 0) {
				mAffilitedGymsLayout.setVisibility(View.VISIBLE);
				String gyms = joinAffiliatedGyms(trainerDetail.mTrainer.mTrainerAffiliatedGymList);
				mAffilitedGymsTv.setText(gyms);
			} else {
				mAffilitedGymsLayout.setVisibility(View.GONE);
			}
			if (trainerDetail.mTrainer.mTrainerWorkAtGymsList != null && trainerDetail.mTrainer.mTrainerWorkAtGymsList.size() > 0) {
				mWorkedAtLayout.setVisibility(View.VISIBLE);
				String gyms = joinWorkedAtGyms(trainerDetail.mTrainer.mTrainerWorkAtGymsList);
				mWorkedAtTv.setText(gyms);
			} else {
				mWorkedAtLayout.setVisibility(View.GONE);
			}
			if (trainerDetail.mTrainer.mTrainerAwardsList != null && trainerDetail.mTrainer.mTrainerAwardsList.size() > 0) {
				mAwardsLayout.setVisibility(View.VISIBLE);
				String awards = joinAwards(trainerDetail.mTrainer.mTrainerAwardsList);
				mAwardsTv.setText(awards);
			} else {
				mAwardsLayout.setVisibility(View.GONE);
			}
			if (trainerDetail.mTrainer.mTrainerCelebrityClientList != null && trainerDetail.mTrainer.mTrainerCelebrityClientList.size() > 0) {
				mCelebrityLayout.setVisibility(View.VISIBLE);
				String clients = joinCelebrityClients(trainerDetail.mTrainer.mTrainerCelebrityClientList);
				mCelebrityTv.setText(clients);
			} else {
				mCelebrityLayout.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onLinkClick(final String url) {
		if (!TextUtils.isEmpty(url)) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// Checks that some activity resolves the intent before starting it, because
			// startActivity throws when no app can handle the URL; such links are ignored.
			boolean canOpen = getActivity().getPackageManager().queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
			if (canOpen) {
				getActivity().startActivity(browserIntent);
			}
		}
	}

	@Override
	public void navigateToSignIn() {
		// An unauthorized response and a session clear both lead to the same alert.
		showUnauthorizedAlert();
	}

	@Override
	public void clearUserSession() {
		showUnauthorizedAlert();
	}

	@Override
	public void showProgress() {
		super.showProgress();
	}

	@Override
	public void hideProgress() {
		super.hideProgress();
	}
}
