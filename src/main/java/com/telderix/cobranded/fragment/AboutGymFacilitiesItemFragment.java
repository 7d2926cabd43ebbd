/*
 * Shows a list of description tags, passed in when the fragment is created, in a RecyclerView laid
 * out as an auto-fitting grid. newInstance puts the list into the argument bundle as a
 * Serializable. onCreate reads it back into the facilities field. initViews then gives the
 * RecyclerView its layout manager and, if the list is present, an adapter built from it. Nothing
 * is fetched or reloaded later, so the grid shows exactly the list handed to newInstance.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telderix.cobranded.adapters.AboutGymFacilitiesAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.layoutmanager.AutoFitGridLayoutManager;
import com.telderix.cobranded.model.base.GeneralDescriptionTag;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the gym's facilities in an auto-fitting grid.
 */
public class AboutGymFacilitiesItemFragment extends BaseFragment{

    private static final String TAG = "AboutGymFacilitiesItemFragment";

    /**
     * Bundle key for the facilities list, built from TAG so it cannot clash with keys used by
     * other fragments.
     */
    public static final String LISTING_ID_KEY = TAG+".listingid";

    /**
     * Filled only in onCreate. It stays null when the arguments lack LISTING_ID_KEY.
     */
    private List<GeneralDescriptionTag> facilities;

    @BindView(R.id.recyclerview)
    RecyclerView mFacilitiesList;

    /**
     * The cast to ArrayList throws ClassCastException for any other List implementation, so
     * callers must pass an ArrayList.
     */
    public static AboutGymFacilitiesItemFragment newInstance(List<GeneralDescriptionTag> generalDescriptionTagList) {
        AboutGymFacilitiesItemFragment productDetailsItemFragment = new AboutGymFacilitiesItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(LISTING_ID_KEY, (ArrayList<GeneralDescriptionTag>) generalDescriptionTagList);
        productDetailsItemFragment.setArguments(args);
        return productDetailsItemFragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_gym_facility, container, false);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter backs this fragment; it only renders the list it was given.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The layout manager is set before the adapter because a RecyclerView with no layout
        // manager lays out no items.
        setUpLayoutManager();
        setUpAdapter();
    }

    @Override
    public void refreshData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, as newInstance does; with no arguments getArguments()
        // returns null and this line throws.
        if(getArguments().containsKey(LISTING_ID_KEY)){
            facilities = (ArrayList<GeneralDescriptionTag>) getArguments().getSerializable(LISTING_ID_KEY);
        }

    }

    private void setUpLayoutManager() {

        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(getActivity(), 150);
        mFacilitiesList.setLayoutManager(layoutManager);
    }

    private void setUpAdapter() {

        // With a null list no adapter is attached, so the grid stays empty rather than failing.
        if(facilities!=null){
            AboutGymFacilitiesAdapter facilitiesAdapter = new AboutGymFacilitiesAdapter(facilities,getActivity());
            mFacilitiesList.setAdapter(facilitiesAdapter);

        }

    }
}
