/*
 * Drives the home screen, which has a rotating offer-banner pager, a short list of trainers and a
 * short list of upcoming classes, each with its own shimmer placeholder. On every resume it asks
 * the HomePresenter for the user type and the upcoming classes. It asks for banners and trainers
 * only while their lists are still empty. The presenter answers through the HomeView callbacks,
 * which stop the shimmers, fill the views and keep the lists, so later resumes can skip some
 * requests. Taps open other screens, most of them only when the network is available. A class tap
 * opens a booking confirmation dialog instead.
 */
package com.telderix.cobranded.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.telderix.cobranded.activities.AboutGymActivity;
import com.telderix.cobranded.activities.DateActivity;
import com.telderix.cobranded.activities.FreeTrialBookingActivity;
import com.telderix.cobranded.activities.PackagesActivity;
import com.telderix.cobranded.activities.TrainersActivity;
import com.telderix.cobranded.activities.VideoPlayListActivity;
import com.telderix.cobranded.adapters.HomeUpComingClassesAdapter;
import com.telderix.cobranded.adapters.OfferBannerPagerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.OfferBannerPriorityComparator;
import com.telderix.cobranded.comparators.TrainerComparator;
import com.telderix.cobranded.comparators.UpcomingClassComparator;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.images.CircleTransform;
import com.telderix.cobranded.home.HomePresenter;
import com.telderix.cobranded.home.HomeView;
import com.telderix.cobranded.model.bookclasses.BookClassRequest;
import com.telderix.cobranded.model.common.CommonResponse;
import com.telderix.cobranded.model.home.HomeData;
import com.telderix.cobranded.model.offerbanner.OfferBannerResponse;
import com.telderix.cobranded.model.trainers.Trainer;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.model.upcomingclasses.UpcomingClassResponse;
import com.telderix.cobranded.model.usertype.UserTypeResponse;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements HomeUpComingClassesAdapter.OnClassClickListener, HomeView {

    private static final String TAG = "HomeFragment";
    /**
     * This is the bus topic published with a null payload when the user taps see-all on trainers;
     * it is built from TAG.
     */
    public static final String TRAINERS_SEE_ALL_ACTION = TAG + ".trainerseallpressed";
    @BindView(R.id.shimmer_view_container1)
    ShimmerFrameLayout mShimmerUpcomingClassesViewContainer;
    @BindView(R.id.shimmer_view_container2)
    ShimmerFrameLayout mShimmerTrainerViewContainer;
    @BindView(R.id.shimmer_view_container3)
    ShimmerFrameLayout mShimmerOfferBannerViewContainer;
    @BindView(R.id.offer_banner_rl)
    RelativeLayout mOfferBannerRl;
    @BindView(R.id.trainers_view)
    CardView mTrainersCard;
    @BindView(R.id.seeall_upcoming)
    BygTextView mSeeAllUpcoming;
    @BindView(R.id.seeall_trainers)
    BygTextView mSeeAllTrainers;
    @BindView(R.id.offer_banner_rla)
    RelativeLayout mOfferBannerRla;
    @BindView(R.id.banner_view_pager)
    ViewPager mBannerViewPager;
    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.upcoming_classes_list_rv)
    RecyclerView mUpComingClassesListRv;
    @BindView(R.id.trainer_layout)
    LinearLayout mTrainerLayout;
    @BindView(R.id.offer_banner)
    LinearLayout mOfferBannerRal;
    @BindView(R.id.first_trainer_layout)
    LinearLayout mFirstTrainerlayout;
    @BindView(R.id.first_trainer_iw)
    ImageView mFirstTrainerIw;
    @BindView(R.id.first_trainer_name_tv)
    BygTextView mFirstTrainerNameTv;
    @BindView(R.id.second_trainer_layout)
    LinearLayout mSecondTrainerlayout;
    @BindView(R.id.second_trainer_iw)
    ImageView mSecondTrainerIw;
    @BindView(R.id.second_trainer_name_tv)
    BygTextView mSecondTrainerNameTv;
    @BindView(R.id.third_trainer_layout)
    LinearLayout mThirdTrainerlayout;
    @BindView(R.id.third_trainer_iw)
    ImageView mThirdTrainerIw;
    @BindView(R.id.third_trainer_name_tv)
    BygTextView mThirdTrainerNameTv;
    @BindView(R.id.forth_trainer_layout)
    LinearLayout mFourthTrainerlayout;
    @BindView(R.id.forth_trainer_iw)
    ImageView mFourthTrainerIw;
    @BindView(R.id.forth_trainer_name_tv)
    BygTextView mFourthTrainerNameTv;
    @BindView(R.id.free_trial_iw)
    ImageView mFreeTrialIw;
    /**
     * Stays null until initViews runs initPresenter. Every load request and getPresenter go
     * through it.
     */
    private HomePresenter presenter;
    /**
     * Holds the enabled banners that have an image. onResume checks only whether it is empty, and
     * requests banners again only while it is.
     */
    private List<OfferBannerResponse.Banners> offerBanners = new ArrayList<>();
    /**
     * Posts a page change every three seconds. It is replaced on each startBannerRotation call and
     * cancelled in onDestroy.
     */
    private Timer bannerTimer;
    /**
     * Index of the next page to show. It wraps back to 0 when it reaches bannerCount.
     */
    private int bannerIndex;
    private int bannerCount;
    /**
     * Set only when the host implements FragmentHost; otherwise it stays null and onTrainerClicked
     * skips the fragment route.
     */
    private FragmentHost listener;
    /**
     * Holds at most nooftrainershome trainers. The four trainer slots on screen read from it by
     * position.
     */
    private List<Trainer> trainers = new ArrayList<>();
    /**
     * Caches the last list of classes received. onResume uses its size to decide whether to show
     * the shimmer.
     */
    private List<Classes> upcomingClasses = new ArrayList<>();

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Used when classes are already cached. The current list stays visible without a shimmer while
     * a fresh copy is requested.
     */
    private void showUpcomingClasses(long fromDate, long toDate) {
        mUpComingClassesListRv.setVisibility(View.VISIBLE);
        mShimmerUpcomingClassesViewContainer.setVisibility(View.GONE);
        presenter.loadUpcomingClasses(fromDate + "", toDate + "");
    }

    /**
     * When there is no image URL, a bundled drawable is used: gender 0 selects the female image
     * and any other value the male image. When there is a URL, Picasso loads the image, crops it
     * to a circle and sizes it to fit the view.
     */
    private void bindTrainer(Trainer trainer, ImageView trainerIw, TextView trainerNameTv) {
        if (TextUtils.isEmpty(trainer.mImageUrl)) {
            int id = R.drawable.male_trainer;
            if (trainer.mGender == 0)
                id = R.drawable.female_trainer;
            trainerIw.setImageResource(id);
        } else {
            Picasso.with(context).load(trainer.mImageUrl).transform(new CircleTransform()).fit().into(trainerIw);
        }
        trainerNameTv.setText(trainer.mName);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initPresenter();
    }

    /**
     * Used on a first load. The list is hidden and the placeholder animates until
     * showUpcomingClasses(UpcomingClassResponse) stops it.
     */
    private void showUpcomingShimmer(long fromDate, long toDate) {
        mUpComingClassesListRv.setVisibility(View.GONE);
        mShimmerUpcomingClassesViewContainer.setVisibility(View.VISIBLE);
        mShimmerUpcomingClassesViewContainer.startShimmer();
        presenter.loadUpcomingClasses(fromDate + "", toDate + "");
    }

    /**
     * This method also calls presenter.start(), so that call happens only on resumes where the
     * trainer list is still empty.
     */
    private void showTrainersShimmer(long fromDate, long toDate) {
        mTrainerLayout.setVisibility(View.GONE);
        mShimmerTrainerViewContainer.setVisibility(View.VISIBLE);
        mShimmerTrainerViewContainer.startShimmer();
        presenter.loadHomeData(fromDate + "", toDate + "");
        presenter.start();
    }

    /**
     * Passes false to loadUserType; the answer comes back through showUserType.
     */
    private void refreshData() {
        presenter.loadUserType(false);
    }

    private void initPresenter() {
        // Creates the presenter only once; later calls keep the existing one.
        if (presenter == null)
            presenter = new HomePresenter(new ApiRequestManager(getActivity()), this);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops its thread, so it no longer posts page changes to a pager
        // that is being destroyed.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showCommonResult(CommonResponse response) {
        showToast(response.mMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user type is read again on every resume, because it decides whether the free-trial
        // image is shown.
        refreshData();
        if (offerBanners == null || offerBanners.size() == 0) {
            loadOfferBanners();
        }

        // The query window runs from today, with setTime given 0, 0, 0, to the day
        // noofdaysupcoming days ahead, with setTime given 23, 0, 0. Both ends are sent as epoch
        // milliseconds converted to strings.
        long fromDate = DateUtils.setTime(new Date(), 0, 0, 0).getTime();
        long toDate = DateUtils.setTime(DateUtils.addDays(getActivity().getResources().getInteger(R.integer.noofdaysupcoming)), 23, 0, 0).getTime();
        if (trainers == null || trainers.size() == 0) {
            showTrainersShimmer(fromDate, toDate);
        }

        // Upcoming classes are requested on every resume; the cached list only decides which
        // placeholder is shown meanwhile.
        if (upcomingClasses == null || upcomingClasses.size() == 0) {
            showUpcomingShimmer(fromDate, toDate);
        } else
            showUpcomingClasses(fromDate, toDate);
    }

    private String getLocationString() {
        return DateUtils.getLocationName(getActivity());
    }

    /**
     * The banner request is limited to the location name from DateUtils. The pager stays hidden
     * behind its shimmer until showOfferBanner receives at least one usable banner.
     */
    private void loadOfferBanners() {
        String location = getLocationString();
        mOfferBannerRl.setVisibility(View.GONE);
        mShimmerOfferBannerViewContainer.setVisibility(View.VISIBLE);
        mShimmerOfferBannerViewContainer.startShimmer();
        presenter.loadOfferBanner(true, location);
    }

    @OnClick({
            R.id.free_trial_iw,
            R.id.explore_packages_ll,
            R.id.see_training_video_iw,
            R.id.about_gym_layout,
            R.id.first_trainer_layout,
            R.id.second_trainer_layout,
            R.id.third_trainer_layout,
            R.id.forth_trainer_layout,
            R.id.seeall_trainers,
            R.id.seeall_upcoming
    })
    public void onClick(View view) {
        // One handler serves every bound view and picks the branch by view id. The trainer slots
        // read trainers by position, in the same order that bindTrainers filled them.
        switch (view.getId()) {
            case R.id.free_trial_iw:
                // Booking a free trial needs a logged-in user, so a logged-out user sees the login
                // dialog instead.
                if (DateUtils.isLoggedOut(preferences)) {
                    showLoginRequiredDialog();
                } else {
                    Intent iFreeTrialBookingActivity = new Intent(getActivity(), FreeTrialBookingActivity.class);
                    startActivity(iFreeTrialBookingActivity);
                }
                break;

            case R.id.explore_packages_ll:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    Intent iPackagesActivity = new Intent(getActivity(), PackagesActivity.class);
                    startActivity(iPackagesActivity);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;

            // The video list opens without a network check, unlike the other destinations.
            case R.id.see_training_video_iw:
                Intent intent = new Intent(getActivity(), VideoPlayListActivity.class);
                startActivity(intent);
                break;

            case R.id.about_gym_layout:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    Intent iAboutGymActivity = new Intent(getActivity(), AboutGymActivity.class);
                    startActivity(iAboutGymActivity);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;

            case R.id.first_trainer_layout:
                onTrainerClicked(trainers.get(0));
                break;

            case R.id.second_trainer_layout:
                onTrainerClicked(trainers.get(1));
                break;

            case R.id.third_trainer_layout:
                onTrainerClicked(trainers.get(2));
                break;

            case R.id.forth_trainer_layout:
                onTrainerClicked(trainers.get(3));
                break;

            case R.id.seeall_trainers:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    // The see-all trainers tap starts no screen here; it only publishes
                    // TRAINERS_SEE_ALL_ACTION on the bus.
                    bus.publish(TRAINERS_SEE_ALL_ACTION, null);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;

            case R.id.seeall_upcoming:
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    Intent intentSeeAllUpcomingClasses = new Intent(getActivity(), DateActivity.class);
                    startActivity(intentSeeAllUpcomingClasses);
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
                break;
        }
    }

    @Override
    public void showOfferBanner(OfferBannerResponse response) {
        // Only banners that are enabled and have an image URL are kept. New banners are added to
        // any already held, then the whole list is sorted with OfferBannerPriorityComparator and
        // handed to a new adapter. If no banner qualifies, the shimmer keeps running.
        if (response != null) {
            if (response.mBannersList != null && response.mBannersList.size() > 0) {
                for (OfferBannerResponse.Banners banner : response.mBannersList) {
                    if (banner.mIsEnable && !TextUtils.isEmpty(banner.mImageUrl)) {
                        offerBanners.add(banner);
                    }
                }
            }
            if (offerBanners.size() > 0) {
                // The shimmer is swapped for the pager only when the pager is still hidden, which
                // happens on the first successful load.
                if (mOfferBannerRl.getVisibility() == View.GONE || mOfferBannerRl.getVisibility() == View.INVISIBLE) {
                    mOfferBannerRl.setVisibility(View.VISIBLE);
                    mShimmerOfferBannerViewContainer.stopShimmer();
                    mShimmerOfferBannerViewContainer.setVisibility(View.GONE);
                }

                Collections.sort(offerBanners, new OfferBannerPriorityComparator());
                OfferBannerPagerAdapter adapter = new OfferBannerPagerAdapter(getActivity(), offerBanners);
                mBannerViewPager.setAdapter(adapter);
                mCirclePageIndicator.setViewPager(mBannerViewPager);
                // Rotation starts again from page 0, using the size of the new list.
                startBannerRotation(offerBanners);
            }
        }
    }

    @Override
    public void refreshData(Bundle bundle) {
    }

    /**
     * When a host, a trainer id and the network are all present, the trainer detail fragment is
     * shown through the host. After that, TrainersActivity is started with redirect code 2 and the
     * trainer's id.
     */
    public void onTrainerClicked(Trainer trainer) {
        if (listener != null) {
            if (trainer != null && trainer.mId != null) {
                if (DateUtils.isNetworkAvailable(getActivity())) {
                    listener.showFragment(TrainerDetailFragment.newInstance(trainer.mId));
                } else {
                    showToast(getActivity().getResources().getString(R.string.no_internet));
                }
            }
        }
        Intent iTrainerDetails = new Intent(getActivity(), TrainersActivity.class);
        iTrainerDetails.putExtra("trainer_redirected_screen", 2);
        iTrainerDetails.putExtra("trainer_id", trainer.mId);
        startActivity(iTrainerDetails);
    }

    /**
     * A Timer thread fires first after 500 ms and then every 3000 ms, and posts rotate to a
     * Handler created here. Because the Handler binds to the looper of the calling thread,
     * setCurrentItem runs on that thread. With 3 banners the pages go 0, 1, 2, 0, 1 and so on,
     * because the index is reset to 0 as soon as it equals bannerCount and before it is used.
     */
    private void startBannerRotation(List<OfferBannerResponse.Banners> offerBanners) {
        bannerCount = offerBanners.size();
        bannerIndex = 0;
        final Handler handler = new Handler();
        final Runnable rotate = new Runnable() {
            public void run() {
                if (bannerIndex == bannerCount) {
                    bannerIndex = 0;
                }
                mBannerViewPager.setCurrentItem(bannerIndex++, true);
            }
        };

        // Any earlier timer is cancelled first, so repeated banner loads never leave two timers
        // moving the pager.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        bannerTimer = new Timer();
        // This will create a new Thread
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(rotate);
            }
        }, 500, 3 * 1000);
    }

    /**
     * Copies the class id, start time, end time and capacity into the request. The request is
     * named with mName, or with mTitle when mName is empty, and is sent to the presenter together
     * with the class id.
     */
    public void bookClass(Classes item) {
        BookClassRequest request = new BookClassRequest();
        request.mClassId = item.mId;
        request.mStartTime = item.mStart;
        request.mEndTime = item.mEnd;
        request.mTotalCapacity = item.mCapacity;
        request.mClassName = TextUtils.isEmpty(item.mName) ? item.mTitle : item.mName;
        presenter.bookClass(item.mId, request);
    }

    @Override
    public void clearUserSession() {
        showUnauthorizedAlert();
    }

    @Override
    public void showHomeData(HomeData data) {
        // Trainers are shown only for a successful response that contains at least one trainer.
        // Otherwise the shimmer keeps running and the previous list is kept.
        if (data.mStatus && data.mTrainers != null && data.mTrainers.size() > 0) {

            if (mTrainerLayout.getVisibility() == View.GONE || mTrainerLayout.getVisibility() == View.INVISIBLE) {
                mTrainerLayout.setVisibility(View.VISIBLE);
                mShimmerTrainerViewContainer.stopShimmer();
                mShimmerTrainerViewContainer.setVisibility(View.GONE);
            }
            trainers = new ArrayList<>();

            if ("Experience".equals("Alpha")) {
                trainers = data.mTrainers;
                Collections.sort(trainers, new TrainerComparator());
                if (trainers.size() > getResources().getInteger(R.integer.nooftrainershome))
                    trainers = trainers.subList(0, getResources().getInteger(R.integer.nooftrainershome));
            } else {
                // At most nooftrainershome trainers are kept, in the order of the response. For
                // example, with 6 trainers and a limit of 4, the first 4 are kept. subList returns
                // a view over data.mTrainers, not a copy.
                trainers = data.mTrainers.size() > getResources().getInteger(R.integer.nooftrainershome) ? data.mTrainers.subList(0, getResources().getInteger(R.integer.nooftrainershome)) : data.mTrainers;
            }
            bindTrainers();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement FragmentHost, listener stays null.
        if (context instanceof FragmentHost) {
            listener = (FragmentHost) context;
        }
    }

    /**
     * Shows one slot for each trainer, up to four, in list order, and hides the rest. The shared
     * line after the chain hides the fourth slot; the four-or-more branch skips that line by
     * returning early. For example, with 2 trainers the first two slots are bound and shown, and
     * the third and fourth are hidden.
     */
    private void bindTrainers() {
        if (trainers.size() == 0) {
            mFirstTrainerlayout.setVisibility(View.GONE);
            mSecondTrainerlayout.setVisibility(View.GONE);
            mThirdTrainerlayout.setVisibility(View.GONE);
        } else if (trainers.size() == 1) {
            mFirstTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(0), mFirstTrainerIw, mFirstTrainerNameTv);
            mSecondTrainerlayout.setVisibility(View.GONE);
            mThirdTrainerlayout.setVisibility(View.GONE);
        } else if (trainers.size() == 2) {
            mFirstTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(0), mFirstTrainerIw, mFirstTrainerNameTv);
            mSecondTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(1), mSecondTrainerIw, mSecondTrainerNameTv);
            mThirdTrainerlayout.setVisibility(View.GONE);
        } else if (trainers.size() == 3) {
            mFirstTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(0), mFirstTrainerIw, mFirstTrainerNameTv);
            mSecondTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(1), mSecondTrainerIw, mSecondTrainerNameTv);
            mThirdTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(2), mThirdTrainerIw, mThirdTrainerNameTv);
        } else if (trainers.size() >= 4) {
            mFirstTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(0), mFirstTrainerIw, mFirstTrainerNameTv);
            mSecondTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(1), mSecondTrainerIw, mSecondTrainerNameTv);
            mThirdTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(2), mThirdTrainerIw, mThirdTrainerNameTv);
            mFourthTrainerlayout.setVisibility(View.VISIBLE);
            bindTrainer(trainers.get(3), mFourthTrainerIw, mFourthTrainerNameTv);
            return;
        }
        mFourthTrainerlayout.setVisibility(View.GONE);
    }

    @Override
    public void onClassClick(Classes item) {
        // A class can be booked only when both flags are true. The confirmation dialog is shown as
        // a child of this fragment and receives the class along with the string
        // confirm_booking_from_home_screen.
        if (item.mIsAllowed && item.mAllowBooking) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ConfirmBookingDialogFragment.newInstance(item, "confirm_booking_from_home_screen").show(ft, TAG);
        } else {
            showToast(getActivity().getString(R.string.upcoming_class_book_not_allowed));
        }
    }

    @Override
    public void showUpcomingClasses(UpcomingClassResponse upcomingClassResponse) {
        // On a successful response the shimmer is replaced by the list even when no classes came
        // back. The list itself is replaced only when classes arrived, so an empty result leaves
        // the previous adapter in place.
        if (upcomingClassResponse.mStatus) {
            mUpComingClassesListRv.setVisibility(View.VISIBLE);
            mShimmerUpcomingClassesViewContainer.stopShimmer();
            mShimmerUpcomingClassesViewContainer.setVisibility(View.GONE);
            if (upcomingClassResponse.mUpcomingClassList != null && upcomingClassResponse.mUpcomingClassList.size() > 0) {
                // This layout manager turns off the list's own vertical scrolling.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                mUpComingClassesListRv.setLayoutManager(layoutManager);
                if (upcomingClasses == null)
                    upcomingClasses = new ArrayList<>();
                // The cached list is cleared and refilled in place so it matches the latest
                // response, because onResume checks its size.
                upcomingClasses.clear();
                for (Classes upcomingClass : upcomingClassResponse.mUpcomingClassList) {
                    this.upcomingClasses.add(upcomingClass);
                }

                Collections.sort(upcomingClasses, new UpcomingClassComparator());
                // After sorting, only the first noofupcominghome classes go to the adapter, as a
                // subList view; the cached list keeps every class.
                List<Classes> localUpcomingClasses = upcomingClasses.size() > getResources().getInteger(R.integer.noofupcominghome) ? upcomingClasses.subList(0, getResources().getInteger(R.integer.noofupcominghome)) : upcomingClasses;

                HomeUpComingClassesAdapter adapter = new HomeUpComingClassesAdapter(localUpcomingClasses, this, getActivity());
                mUpComingClassesListRv.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showUserType(UserTypeResponse userType) {
        if (userType != null && userType.mStatus) {
            // The free-trial image is hidden for the user type "member" and shown for any other
            // type, including null.
            mFreeTrialIw.setVisibility("member".equals(userType.mUserType) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    /**
     * A host activity implements this to display a fragment for the home screen; onAttach picks it
     * up.
     */
    public interface FragmentHost {
        void showFragment(android.support.v4.app.Fragment fragment);
    }
}
