/*
 * Lets the user pick a city and then a centre. onCreate asks the presenter for locations, and
 * showLocationData either lists the cities or, when there is only one, goes straight to loading
 * its centres. showCentres likewise either lists the centres or, when there is only one, passes it
 * on without a list. showCentreDetails then either opens a confirmation dialog, whose answer
 * returns through the event bus into onEvent, or selects the centre directly. onCentreSelected is
 * the last step: it saves the choice to preferences, using the isSingleCity and isSingleCentre
 * flags set earlier, and restarts MainActivity.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.telderix.cobranded.adapters.CentreLocationAdapter;
import com.telderix.cobranded.adapters.CentresAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.centres.CentresPresenter;
import com.telderix.cobranded.centres.CentresView;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.decoration.RecyclerDividerDecoration;
import com.telderix.cobranded.events.EventBus;
import com.telderix.cobranded.events.EventBusOwner;
import com.telderix.cobranded.fragment.SelectCentreDialogFragment;
import com.telderix.cobranded.model.centres.Centre;
import com.telderix.cobranded.model.centres.LocationData;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.List;

public class CentresActivity extends BaseActivity implements EventBus.EventListener, EventBusOwner,
    CentreLocationAdapter.OnLocationSelectedListener, CentresAdapter.OnCentreSelectedListener, CentresView
{
    private static final String TAG="CentresActivity";
    /**
     * Tag under which the confirmation dialog is shown in the fragment manager.
     */
    private static final String DIALOG_TAG = TAG + ".dialog";

    /* if any arguments will be used from this dialog fragment, include it in the array */
    private static final String[] DIALOG_EVENT_KEYS = new String[]{
            SelectCentreDialogFragment.ARG_SELECTED
    };
    @BindView(R.id.centres_recyclerview)
    RecyclerView mCentresList;
    @BindView(R.id.location_recyclerview)
    RecyclerView mLocationList;
    @BindView(R.id.mainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.select_city_heading_tv)
    BygTextView mSelectCentreHeadingTv;

    /**
     * Supplied through setEventBus rather than created here; registerDialogListener and
     * unregisterDialogListener both use it, so it has to be set before onResume runs.
     */
    private EventBus listenerRegistry = null;
    private CentresPresenter presenter;
    private CentresAdapter centresAdapter;
    /**
     * isSingleCity is set by showLocationData and isSingleCentre by showCentres; onCentreSelected
     * combines them into one stored flag.
     */
    private boolean isSingleCity;
    private boolean isSingleCentre;
    /**
     * Holds the chosen centre's locality on the logged-in path and an empty string on the
     * logged-out path; onCentreSelected stores whichever is current.
     */
    private String selectedLocality = "";


    /*
        Method is called to load location list
     */
    @Override
    public void showLocationData(LocationData locationData)
    {
        // A null response, a null city list and an empty city list all fall through to the error
        // toast.
        if (locationData != null && locationData.mCities != null && locationData.mCities.size() > 0)
        {
            // in case there is single city
            if (locationData.mCities.size() == 1)
            {
                // hide city list
                mMainLayout.setVisibility(View.GONE);
                mSelectCentreHeadingTv.setVisibility(View.GONE);
                // show centre list for city name
                onLocationSelected(locationData.mCities.get(0));
                // In the single-city branch the progress indicator and main layout are left as
                // they are; showCentres makes them visible again when it has several centres to
                // list.
                mLocationList.setVisibility(View.GONE);
                isSingleCity=true;
            }
            else
            {
                // show city list
                isSingleCity=false;
                mLocationList.setVisibility(View.VISIBLE);
                // Only the multi-city branch hides progress here, because the user now has to
                // choose a city.
                hideProgress();
                mMainLayout.setVisibility(View.VISIBLE);
                mSelectCentreHeadingTv.setVisibility(View.VISIBLE);
                showLocations(locationData.mCities);
            }
        }
        else
        {
            showToast(getString(R.string.error_message));
        }
    }

    /*
      On city selection , centre list is loaded
    */
    @Override
    public void onLocationSelected(String locality)
    {
        // Null or empty localities are ignored, so a blank city entry sends no request.
        if (locality != null && !locality.isEmpty())
        {
            presenter.loadCentres(locality);
        }
    }

    /*
     Method to handle event when centre is selected
    */
    @Override
    public void onCentreSelected()
    {
        // On the logged-out path selectedLocality is an empty string, which is still non-null, so
        // an empty locality is stored and select_centre_check is set on both paths.
        if(selectedLocality!=null)
        {
            preferences.edit().putString("centre_locality", selectedLocality).apply();
            preferences.edit().putBoolean("select_centre_check", true).apply();
        }

        // True only when both lists were skipped: one city with one centre stores true, while one
        // city with two centres stores false.
        if(isSingleCentre && isSingleCity)
        {
            preferences.edit().putBoolean("is_gym_has_single_city_and_single_location",true).apply();
        }
        else
        {
            preferences.edit().putBoolean("is_gym_has_single_city_and_single_location",false).apply();
        }
        Intent mainActivityIntent=new Intent(this,MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity, and finish removes this
        // one, so Back does not return to the picker.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainActivityIntent);
        finish();
    }


    /*
        This event is for showing popup centre details when centre is selected
    */
    @Override
    public void showCentreDetails(String successMessage, String programName, String packageName,
                                  String centreId, String centreLocality, String isOptIn, boolean loggedInState)
    {
        // Logged-in users confirm in a dialog whose answer comes back through onEvent; logged-out
        // users select the centre at once, with an empty locality.
        if(loggedInState)
        {
            selectedLocality=centreLocality;
            SelectCentreDialogFragment centreDialogFragment =
                    SelectCentreDialogFragment.newInstance(successMessage,programName, packageName, isOptIn,centreId);
            centreDialogFragment.show(getSupportFragmentManager(),DIALOG_TAG);
        }
        else
        {
            selectedLocality="";
            presenter.selectCentre(centreId);
        }
    }

    @Override
    public void showCentres(List<Centre> centres)
    {
        // An empty list shows the generic error toast and leaves the screen unchanged.
        if(centres.size()==0)
        {
            showToast(getString(R.string.error_message));
        }
        else if(centres.size()==1)
        {
            // A single centre is passed on without showing a list.
            isSingleCentre=true;
            Centre centre = centres.get(0);
            selectCentre(centre);
        }
        else
        {
            isSingleCentre=false;
            mMainLayout.setVisibility(View.VISIBLE);
            hideProgress();
            showCentreList(centres);
        }
    }

    // show centre list for selected locality
    private void showCentreList(List<Centre> centres) {
        // The adapter, layout manager and divider are set up only on the first call; later calls,
        // for example after another city is chosen, only swap the data.
        if (centresAdapter == null) {
            centresAdapter = new CentresAdapter(centres, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mCentresList.addItemDecoration(new RecyclerDividerDecoration(this));
            mCentresList.setLayoutManager(linearLayoutManager);
            mCentresList.setAdapter(centresAdapter);
        } else {
            centresAdapter.setCentres(centres);
        }
    }

    // passes the only centre of the list to the presenter
    private void selectCentre(Centre centre) {
        // Differs from onCentreClick only in passing false with the centre instead of true.
        presenter.showCentre(centre, false);
    }

    // show cities list
    private void showLocations(List<String> locations) {
        // A null or empty list leaves the city list untouched; otherwise every call builds a new
        // layout manager, item decoration and adapter.
        if (locations != null && locations.size() > 0) {
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager() {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            flowLayoutManager.setAutoMeasureEnabled(true);

            mLocationList.setLayoutManager(flowLayoutManager);
            mLocationList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every city item gets 10 pixels on each side, so neighbouring items end up 20
                    // pixels apart.
                    outRect.set(10, 10, 10, 10);
                }
            });
            CentreLocationAdapter adapter = new CentreLocationAdapter(locations, this);
            mLocationList.setAdapter(adapter);
        }
    }

    /*
      This method unregisters popup dialog fragment listeners from event bus
    */
    private void unregisterDialogListener()
    {
        // Drops the same keys that registerDialogListener subscribes, so each subscription taken
        // in onResume is released in onPause.
        for (String key : CentresActivity.DIALOG_EVENT_KEYS)
        {
            listenerRegistry.unsubscribe(key, CentresActivity.this);
        }
    }

    /*
      This method registers popup dialog fragment listeners using arguments
    */
    private void registerDialogListener()
    {
        for (String key : CentresActivity.DIALOG_EVENT_KEYS)
        {
            listenerRegistry.subscribe(key, CentresActivity.this);
        }
    }


    @Override
    public void setEventBus(EventBus eventBus) {
        this.listenerRegistry=eventBus;
    }


    /*
    *   Callback for events from the centre selection dialog
    */
    @Override
    public void onEvent(String key, Object object) {
        // Only the selected-centre key is handled. The payload is converted with String.valueOf,
        // so a null payload becomes the text "null".
        if (SelectCentreDialogFragment.ARG_SELECTED.equals(key))
        {
            presenter.selectCentre(String.valueOf(object));
        }
    }

    /*
        Method is called when centre is selected
      */
    @Override
    public void onCentreClick(Centre centre)
    {
        // List taps pass true, unlike the single-centre path in selectCentre.
        presenter.showCentre(centre, true);
    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        // Nothing is requested until onCreate has created the presenter.
        if(presenter!=null)
            presenter.loadLocation();
    }

    @Override
    public void showProgress()
    {
        // Starts the progress indicator, which the list-showing branches of showLocationData and
        // showCentres hide again.
        showProgress(R.drawable.progress_icon);
    }

    @Override
    public EventBus getEventBus()
    {
        return listenerRegistry;
    }

    @Override
    public void hideProgress()
    {
        super.hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_centres);
        setToolbarTitle(getString(R.string.select_location));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(false);
        // The presenter is injected before loadLocation is called, so its dependencies are in
        // place when the first request runs.
        presenter = new CentresPresenter(new ApiRequestManager(this), this);
        application.getAppComponent().inject(presenter);
        presenter.loadLocation();
    }


    @Override
    protected void onPause() {
        // Unsubscribing in onPause means no dialog events reach the activity while it is paused.
        unregisterDialogListener();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause, restoring the dialog subscriptions each time the activity comes back
        // to the foreground.
        registerDialogListener();
    }

}
