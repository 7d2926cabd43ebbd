/*
 * Screen showing a gym's profile: cover image, name, locality, description, opening hours,
 * gallery, facility tabs, contacts and social links. onCreate hides the scroll view, gives the
 * timing and gallery lists horizontal layout managers, prepares the Picasso cover target and then
 * creates an AboutGymPresenter that fetches the data. The presenter answers through the
 * AboutGymView callbacks, chiefly showAboutGym, which reveals the scroll view and fills each
 * section only from non-null fields. Gallery taps open GymImagesActivity with the current list,
 * social links open in any app that can view the URL, and a failed or empty response shows the
 * unauthorized alert.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.telderix.cobranded.adapters.AboutGymGalleryAdapter;
import com.telderix.cobranded.adapters.AboutGymPagerAdapter;
import com.telderix.cobranded.adapters.AboutGymTimingAdapter;
import com.telderix.cobranded.adapters.ContactDetailsRecyclerAdapter;
import com.telderix.cobranded.adapters.SocialItemAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.comparators.ContactPreferenceComparator;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.aboutgym.AboutGym;
import com.telderix.cobranded.model.aboutgym.AboutGymData;
import com.telderix.cobranded.model.aboutgym.AboutGymTiming;
import com.telderix.cobranded.model.aboutgym.CentreTiming;
import com.telderix.cobranded.model.base.GeneralGalleryItem;
import com.telderix.cobranded.model.base.GeneralSocialItem;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.presenter.aboutgym.AboutGymPresenter;
import com.telderix.cobranded.presenter.aboutgym.AboutGymView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AboutGymActivity extends BaseActivity implements AboutGymGalleryAdapter.OnItemClickListener,
        SocialItemAdapter.UrlClickListener, AboutGymView
{
    @BindView(R.id.gym_logo_iw) ImageView mMainImage;
    @BindView(R.id.facilities_tab) TabLayout mFacilitiesTab;
    @BindView(R.id.timing_rv) RecyclerView mTimingRecyclerView;
    @BindView(R.id.about_scroll_view) NestedScrollView mScrollView;
    @BindView(R.id.view_pager) ViewPager mFacilitiesViewPager;
    @BindView(R.id.gallery_rv) RecyclerView mGalleryRecyclerView;
    @BindView(R.id.description) BygTextView mDescription;
    @BindView(R.id.location) BygTextView mLocation;
    @BindView(R.id.gym_name) BygTextView mGymName;
    @BindView(R.id.social_sites_rv) RecyclerView mGymSocialItemsRecyclerView;
    @BindView(R.id.contact_details_rv) RecyclerView mContactDetailsRv;
    @BindView(R.id.google_vr_iw) ImageView mGoogleVrIw;
    @BindView(R.id.location_iw) ImageView mLocationIw;

    private AboutGymPresenter presenter;
    /**
     * Replaced by the server list in showAboutGym; onItemClick sends this same list, so click
     * positions index into it.
     */
    private ArrayList<GeneralGalleryItem> galleryItems = new ArrayList<>();
    /**
     * Kept in a field so the target stays strongly referenced while the cover loads, because
     * Picasso holds targets weakly and a local anonymous target could be collected before
     * onBitmapLoaded fires.
     */
    private Target coverTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_gym);
        // Hidden until showAboutGym gets a successful response, so the unfilled layout is not
        // shown while loading.
        mScrollView.setVisibility(View.GONE);
        setToolbarTitle(getString(R.string.about_gym));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setBottomBarVisible(false);
        setupTimingLayout();
        setupGalleryLayout();
        // The cover target must exist before initPresenter, because the response handler loads the
        // cover into it.
        createCoverTarget();
        initPresenter();
    }

    /**
     * Shows the cover, then works out its dominant colour asynchronously. Below Lollipop (API 21)
     * the header colours stay unchanged, because setImageTintList needs API 21.
     */
    private void applyCoverPalette(Bitmap thumbnail) {
        if (thumbnail != null) {
            mMainImage.setImageBitmap(thumbnail);
            Palette.from(thumbnail).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    Palette.Swatch swatch = palette.getDominantSwatch();
                    if (null != swatch) {
                        // The contrast colour comes from the swatch's title text colour through
                        // DateUtils.getContrastColor, and the same value tints both labels and
                        // both icons.
                        int contrastColor = DateUtils.getContrastColor(swatch.getTitleTextColor());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mGymName.setTextColor(contrastColor);
                            mLocation.setTextColor(contrastColor);
                            mGoogleVrIw.setImageTintList(ColorStateList.valueOf(contrastColor));
                            mLocationIw.setImageTintList(ColorStateList.valueOf(contrastColor));
                        }
                    }
                }
            });
        }
    }

    private void setupFacilities(AboutGym gym) {
        mFacilitiesViewPager.setAdapter(new AboutGymPagerAdapter(getSupportFragmentManager(), gym));
        mFacilitiesTab.setupWithViewPager(mFacilitiesViewPager);
    }

    /**
     * Builds one row per listed day. Weekday rows share the weekday start and end times, and
     * weekend rows share the weekend times. Example: weekday days [1, 2, 3] and weekend days [6,
     * 7] give five rows, weekdays first, each labelled through DateUtils.getDayName.
     */
    private void setupTiming(CentreTiming centreTiming) {
        if (centreTiming != null) {
            ArrayList<AboutGymTiming> timingItems = new ArrayList<>();
            if (centreTiming.mWeekDay != null && centreTiming.mWeekDay.mDays != null) {
                for (Integer weekDay : centreTiming.mWeekDay.mDays) {
                    AboutGymTiming aboutGymTiming = new AboutGymTiming();
                    aboutGymTiming.mDay = DateUtils.getDayName(weekDay);
                    // Start and end are stored in milliseconds and shown as "start - end".
                    aboutGymTiming.mTiming = DateUtils.formatTimeFromMillis(centreTiming.mWeekDay.mStartTime) + " - " +
                            DateUtils.formatTimeFromMillis(centreTiming.mWeekDay.mEndTime);
                    timingItems.add(aboutGymTiming);
                }
            }

            if (centreTiming.mWeekEnd != null && centreTiming.mWeekEnd.mDays != null) {
                for (Integer weekend : centreTiming.mWeekEnd.mDays) {
                    AboutGymTiming aboutGymTiming = new AboutGymTiming();
                    aboutGymTiming.mDay = DateUtils.getDayName(weekend);
                    aboutGymTiming.mTiming = DateUtils.formatTimeFromMillis(centreTiming.mWeekEnd.mStartTime) + " - " +
                            DateUtils.formatTimeFromMillis(centreTiming.mWeekEnd.mEndTime);
                    timingItems.add(aboutGymTiming);
                }
            }
            // The adapter is attached even when both day lists are missing, which leaves the
            // timing list empty.
            AboutGymTimingAdapter timingAdapter = new AboutGymTimingAdapter(timingItems);
            mTimingRecyclerView.setAdapter(timingAdapter);
        }
    }

    private void setupSocialItems(List<GeneralSocialItem> socialItems) {
        // With a null or empty list no adapter is attached, so the section stays empty.
        if (socialItems != null && socialItems.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mGymSocialItemsRecyclerView.setLayoutManager(layoutManager);
            SocialItemAdapter adapter = new SocialItemAdapter(socialItems, this);
            mGymSocialItemsRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Keeps only contacts whose mShowOnApp flag is explicitly true, so a null flag counts as
     * hidden. The remaining contacts are sorted by ContactPreferenceComparator before display, and
     * nothing is attached if none remain.
     */
    private void setupContacts(AboutGym aboutGym) {
        if (aboutGym != null && aboutGym.mContactList != null && aboutGym.mContactList.size() > 0) {
            List<AboutGym.Contact> contactList = new ArrayList<>();
            for (AboutGym.Contact contact : aboutGym.mContactList) {
                if (contact.mShowOnApp != null && contact.mShowOnApp) {
                    contactList.add(contact);
                }
            }
            if (contactList.size() > 0) {
                Collections.sort(contactList, new ContactPreferenceComparator());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                mContactDetailsRv.setLayoutManager(layoutManager);
                ContactDetailsRecyclerAdapter adapter = new ContactDetailsRecyclerAdapter(contactList);
                mContactDetailsRv.setAdapter(adapter);
            }
        }
    }

    /**
     * Each call builds a new request manager and presenter and starts a fresh load; getPresenter
     * then returns the newest presenter.
     */
    private void initPresenter() {
        presenter = new AboutGymPresenter(new ApiRequestManager(this), this);
        presenter.loadAboutGym();
    }

    private void createCoverTarget() {
        coverTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                if (bitmap != null) {
                    applyCoverPalette(bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    private void setupTimingLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        mTimingRecyclerView.setLayoutManager(layoutManager);
    }

    private void setupGalleryLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        mGalleryRecyclerView.setLayoutManager(layoutManager);
    }

    private void setupGallery() {
        if (galleryItems != null) {
            // The activity is passed both as context and as the listener that receives tapped
            // positions.
            AboutGymGalleryAdapter adapter = new AboutGymGalleryAdapter(galleryItems, this, this);
            mGalleryRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Reloading does not reuse the presenter; it recreates it through initPresenter.
     */
    @Override
    public void loadData() {
        initPresenter();
    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    /**
     * The whole gallery list travels as a Serializable ArrayList extra along with the tapped
     * index, so its items must be serializable as well.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, GymImagesActivity.class);
        intent.putExtra("gym_image_position", position);
        intent.putExtra("gym_image_list", galleryItems);
        startActivity(intent);
    }

    @Override
    public void showAboutGym(AboutGymData aboutGymData) {
        // Needs both a true status and a non-null gym; otherwise the unauthorized alert is shown
        // and the screen stays hidden.
        if (aboutGymData.mStatus && aboutGymData.mAboutGym != null) {
            mScrollView.setVisibility(View.VISIBLE);
            AboutGym aboutGym = aboutGymData.mAboutGym;
            // A null or empty cover URL skips the load, which leaves the header image and colours
            // untouched.
            if (aboutGym.mCoverUrl != null && !aboutGym.mCoverUrl.isEmpty()) {
                Picasso.with(this).load(aboutGymData.mAboutGym.mCoverUrl).into(coverTarget);
            }
            if (aboutGym.mName != null) {
                mGymName.setText(aboutGymData.mAboutGym.mName);
            }
            if (aboutGym.mAddress != null) {
                // The address reads "locality, city". With only a locality it ends in ", ", and
                // with only a city it is the city alone. Example: locality "Northside" and city
                // "Riverton" give "Northside, Riverton".
                StringBuilder address = new StringBuilder();
                if (aboutGym.mAddress.mLocality != null) {
                    address.append(aboutGym.mAddress.mLocality + ", ");
                }
                if (aboutGym.mAddress.mCity != null) {
                    address.append(aboutGym.mAddress.mCity);
                }
                mLocation.setText(address.toString());
            }
            if (aboutGym.mAboutUs != null) {
                mDescription.setText(aboutGym.mAboutUs);
            }
            if (aboutGym.mCentreTiming != null) {
                setupTiming(aboutGym.mCentreTiming);
            }
            if (aboutGym.mGalleryItems != null) {
                // The field is replaced before setupGallery, so the adapter and later click
                // intents share one list.
                galleryItems = aboutGym.mGalleryItems;
                setupGallery();
            }
            // Facilities are always set up because the gym is known to be non-null here; contacts
            // and social links check for null and empty themselves.
            setupFacilities(aboutGym);
            setupContacts(aboutGym);
            setupSocialItems(aboutGym.mSocialItems);
        } else {
            showUnauthorizedAlert();
        }
    }

    /**
     * An empty result is handled the same way as an unauthorized one.
     */
    @Override
    public void showEmpty() {
        showUnauthorizedAlert();
    }

    @OnClick({
            R.id.google_vr_iw,
    })
    @Override
    void onClick(View view) {
        // Only the VR image button is bound here; it opens GoogleVrImagesActivity with no extras.
        switch (view.getId()) {
            case R.id.google_vr_iw:
                Intent intent = new Intent(AboutGymActivity.this, GoogleVrImagesActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Empty URLs are ignored, and the view intent is started only when some installed activity can
     * handle it, so startActivity does not throw ActivityNotFoundException.
     */
    @Override
    public void onUrlClick(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (getPackageManager().queryIntentActivities(webIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                startActivity(webIntent);
            }
        }
    }
}
