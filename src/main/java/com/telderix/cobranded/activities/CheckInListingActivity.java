/*
 * Lists the user's package and session check-ins and starts the check-in flow for the entry
 * tapped. The listing is fetched on every resume, and showCheckInListing keeps it in listingData,
 * whose location and radius are copied into each CheckInParseData. Tapping a PT session opens a QR
 * code screen. Any other tap sends a check-in request, and its reply in showCheckInResponse may
 * update the package ids before opening either the event list or the geo check-in screen.
 * checkInData is shared by onCheckInClick and showCheckInResponse, so a reply is applied to the
 * data from the most recent tap.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.CheckInListingAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.checkin2.CheckInPresenter;
import com.telderix.cobranded.checkin2.CheckInView;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.checkin.AllCheckIn;
import com.telderix.cobranded.model.checkin.CheckInEventRequest;
import com.telderix.cobranded.model.checkin.CheckInEventResponse;
import com.telderix.cobranded.model.checkin.CheckInListingData;
import com.telderix.cobranded.model.checkin.CheckInParseData;
import com.telderix.cobranded.model.checkin.CheckInSession;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckInListingActivity extends BaseActivity implements CheckInListingAdapter.OnCheckInClickListener, CheckInView
{
    @BindView(R.id.check_in_data_layout)
    LinearLayout mCheckInListLayout;
    @BindView(R.id.check_in_error_ll)
    LinearLayout mCheckInBlankLayout;
    @BindView(R.id.check_in_list_rv)
    RecyclerView mCheckInRv;

    private CheckInPresenter presenter;
    /**
     * Set only from a successful, non-lead listing. The adapter exists only after that, so
     * buildCheckInData always has a listing to read when a tap arrives.
     */
    private CheckInListingData listingData;
    /**
     * Built per tap in onCheckInClick and completed by showCheckInResponse before being passed on.
     */
    private CheckInParseData checkInData;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData()
    {
        // Refreshes only once onCreate has created the presenter.
        if(presenter!=null)
        {
            refreshList();
        }
    }

    @Override
    public void showProgress()
    {
        super.showProgress(R.drawable.progress_icon);
    }

    @Override
    public void showNoListing()
    {
        // A response with no listing is handled with the unauthorized alert.
        showUnauthorizedAlert();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_listing);
        setToolbarTitle(getString(R.string.checking_listing_head));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        // No fetch happens here; onResume, which always follows onCreate, does the first refresh.
        presenter = new CheckInPresenter( new ApiRequestManager(this), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }


    // method is called to refresh checkin listings
    private void refreshList()
    {
        // The list stays hidden while the fetch runs and only showCheckIns shows it again, so an
        // empty, failed or lead result leaves it hidden.
        mCheckInListLayout.setVisibility(View.GONE);
        presenter.fetchCheckInListing();
    }


    // method is called when checkin button is clicked from listing activity
    @Override
    public void onCheckInClick(AllCheckIn allCheckIn)
    {
        if(allCheckIn!=null)
        {
            // Built for every tap, PT sessions included, so a later check-in reply works on this
            // tap's data.
            checkInData  = buildCheckInData(allCheckIn.mCheckInSession, allCheckIn.mIsPackage);
            // in case of PT session display QR code screen
            if(allCheckIn.mCheckInSession.mIsPt!=null && allCheckIn.mCheckInSession.mIsPt)
            {
                Intent qrCodeIntent = new Intent(this, QrCodeGeneratorActivity.class);
                // Only the QR code goes to the QR screen, and no check-in request is sent for PT
                // sessions.
                qrCodeIntent.putExtra("qr_code_scan", checkInData.mCheckInQrCode);
                startActivity(qrCodeIntent);
            }
            else  // for other checkin session make a call to backend to check checkin action
            {
                // Reached for non-PT sessions, including a session whose mIsPt is null.
                CheckInEventRequest checkInRequest = new CheckInEventRequest();
                checkInRequest.mBookingPackageId = allCheckIn.mCheckInSession.mBookingPackageId;
                checkInRequest.mPackageId = allCheckIn.mCheckInSession.mPackageId;
                // The request carries today's date from DateUtils as the check-in date.
                checkInRequest.mCheckInDate = DateUtils.getTodayDate();
                presenter.checkIn(checkInRequest);
            }
        }
    }


    // method is called to create checkin object , which will used for performing other checkin operations
    private CheckInParseData buildCheckInData(CheckInSession checkInSession, boolean isPackage)
    {
        CheckInParseData checkInData = new CheckInParseData();
        checkInData.mLatitude = listingData.mLatitude;
        checkInData.mLongitude = listingData.mLongitude;
        // The radius is read straight from mCheckInRadius, so the listing must include that
        // object.
        checkInData.mRadius = listingData.mCheckInRadius.mRadius;
        checkInData.mBookingPackageId = checkInSession.mBookingPackageId;
        checkInData.mIsPt = checkInSession.mIsPt;
        // A package entry gets type "package" and its mPackageId; a session entry gets type
        // "session" and its mEventId; the other id is left unset.
        checkInData.mCheckInType = isPackage? "package" : "session";
        checkInData.mCheckInEventName= checkInSession.mName;
        checkInData.mCheckInQrCode = checkInSession.mQrCode;
        if(isPackage)
        {
            checkInData.mCheckInPackageId = checkInSession.mPackageId;
        }
        else
        {
            checkInData.mEventId=checkInSession.mEventId;
        }
        return checkInData;
    }


    /*
     Method is used to display checkin listings in recycleview
    */
    private void showCheckIns(List<AllCheckIn> allCheckIns)
    {
        // Each call creates a new layout manager and adapter for the current entries.
        mCheckInBlankLayout.setVisibility(View.GONE);
        mCheckInListLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mCheckInRv.addItemDecoration(new RecyclerDividerDecoration(this));
        mCheckInRv.setLayoutManager(linearLayoutManager);
        CheckInListingAdapter adapter = new CheckInListingAdapter(allCheckIns, this, this);
        mCheckInRv.setAdapter(adapter);
    }

    /*
      Callback method after checkin call is successful, in this we redirect to checkin event list activity
      if there are different checkin events else we redirect to geo checkin activity
    */
    @Override
    public void showCheckInResponse(CheckInEventResponse checkInEventResponse)
    {
        // A null reply or a false status shows the error toast, and checkInData stays as
        // onCheckInClick built it.
        if(checkInEventResponse!=null && checkInEventResponse.mStatus)
        {
            if(checkInEventResponse.mPackage!=null)
            {
                // Ids from the reply replace those taken from the listing, but empty ones keep the
                // listing's values.
                if(!TextUtils.isEmpty(checkInEventResponse.mPackage.mBookingPackageId))
                {
                    checkInData.mBookingPackageId = checkInEventResponse.mPackage.mBookingPackageId;
                }
                if(!TextUtils.isEmpty(checkInEventResponse.mPackage.mPackageId))
                {
                    checkInData.mCheckInPackageId= checkInEventResponse.mPackage.mPackageId;
                }
            }

            // incase there are checkin events for this package, user is moved to event listing activity
            // to select one event
            if(checkInEventResponse.mEventList!=null && checkInEventResponse.mEventList.size()>0)
            {
                // A non-empty event list sends the user to choose an event;
                // CheckInEventListActivity then fills in the event fields and continues to
                // GeoCheckInActivity.
                Intent checkInEventListIntent = new Intent(this, CheckInEventListActivity.class);
                checkInEventListIntent.putExtra("checkin_data", checkInData);
                checkInEventListIntent.putParcelableArrayListExtra("checkin_events_list", checkInEventResponse.mEventList);
                startActivity(checkInEventListIntent);
            }
            else
            {
                // With no events, the check-in goes straight to the geo screen.
                Intent geoCheckInIntent = new Intent(this, GeoCheckInActivity.class);
                geoCheckInIntent.putExtra("checkin_data", checkInData);
                startActivity(geoCheckInIntent);
            }
        }
        else
        {
            showToast(getString(R.string.error_message));
        }
    }

    // Callback method where checkin listing data is passed, which is used to display listing;
    // package checkin sessions are listed before normal checkin sessions
    @Override
    public void showCheckInListing(CheckInListingData listingResponse)
    {
        // A lead user gets a message instead of a list and listingData stays unchanged; a non-lead
        // response with a false status does nothing at all.
        if(listingResponse.mIsLead)
        {
            String message=getResources().getString(R.string.user_lead_checkin_list_message);
            showUserAsLead(message);
        }
        else
        {
            if(listingResponse.mStatus)
            {
                listingData=listingResponse;
                List<AllCheckIn> allCheckIns = new ArrayList<>();
                boolean hasData=false;
                // With 2 packages and 3 sessions, positions 0 to 1 hold packages and 2 to 4 hold
                // sessions.
                if(listingResponse.mPackages!=null && listingResponse.mPackages.size()>0)
                {
                    for(CheckInSession session: listingResponse.mPackages)
                    {
                        allCheckIns.add(new AllCheckIn(session, true));
                    }
                    hasData=true;
                }

                if(listingResponse.mSessions!=null && listingResponse.mSessions.size()>0)
                {
                    for(CheckInSession session: listingResponse.mSessions)
                    {
                        allCheckIns.add(new AllCheckIn(session, false));
                    }
                    hasData=true;
                }

                // hasData is false only when both lists are null or empty; the blank layout then
                // replaces the list.
                if(!hasData)
                {
                    mCheckInBlankLayout.setVisibility(View.VISIBLE);
                    mCheckInListLayout.setVisibility(View.GONE);
                }
                else
                {
                    showCheckIns(allCheckIns);
                }
            }
        }
    }
}
