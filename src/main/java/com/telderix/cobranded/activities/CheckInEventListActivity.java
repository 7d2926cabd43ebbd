/*
 * Shows the check-in events passed in the launching intent. When one is tapped, it copies that
 * event's name, QR code and id into the check-in data that also came with the intent, forwards it
 * to GeoCheckInActivity and closes itself. It has no presenter and fetches nothing on its own.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telderix.cobranded.adapters.CheckInEventListRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.model.checkin.CheckInEventResponse;
import com.telderix.cobranded.model.checkin.CheckInParseData;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;

public class CheckInEventListActivity extends BaseActivity implements CheckInEventListRecyclerAdapter.OnCheckInEventClickListener
{
    @BindView(R.id.event_list_rv)
    RecyclerView mEventListRv;
    /**
     * Starts empty, so the adapter still gets a list when the intent carries no events key.
     */
    private ArrayList<CheckInEventResponse.CheckInEvents> checkInEvents = new ArrayList<>();
    /**
     * Assigned only when the intent has checkin_data; onCheckInEventClick writes into it.
     */
    private CheckInParseData checkInData;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_event_list);
        setToolbarTitle(getString(R.string.checking_listing_head));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);
        // readIntentExtras must run before setupEventList, because the adapter is built with
        // whatever list checkInEvents holds at that moment.
        readIntentExtras();
        setupEventList();
    }

    // recycle view initialisation for event list
    private void setupEventList()
    {
        mEventListRv.addItemDecoration(new RecyclerDividerDecoration(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mEventListRv.setLayoutManager(linearLayoutManager);
        CheckInEventListRecyclerAdapter adapter = new CheckInEventListRecyclerAdapter(checkInEvents, this);
        mEventListRv.setAdapter(adapter);
    }

    @Override
    public void onCheckInEventClick(String name, String qrCode, String eventId)
    {
        checkInData.mCheckInEventName = name;
        checkInData.mCheckInQrCode = qrCode;
        checkInData.mEventId = eventId;
        Intent geoCheckInIntent = new Intent(this, GeoCheckInActivity.class);
        geoCheckInIntent.putExtra("checkin_data", checkInData);
        startActivity(geoCheckInIntent);
        // Finishing here means Back from the geo screen skips this list.
        finish();
    }

    // read data from intent
    private void readIntentExtras()
    {
        // Each key is checked separately, so either extra may be missing and the field then keeps
        // its default.
        if (getIntent().getExtras().containsKey("checkin_data")) {
            checkInData = getIntent().getParcelableExtra("checkin_data");
        }
        if (getIntent().getExtras().containsKey("checkin_events_list")) {
            checkInEvents = getIntent().getParcelableArrayListExtra("checkin_events_list");
        }
    }
}
