/*
 * Shows health data entries handed over by the launching screen in a two-column grid, or an error
 * layout when there is nothing to show. On creation the activity reads the serialized list from
 * its intent and builds the grid from it in the same pass; nothing is fetched or refreshed later.
 * A click on the toolbar's right-hand title opens the screen for adding a new entry.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.FitnessDataRecyclerAdapter;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.model.healthdata.HealthDataObj;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.Logger;

import java.util.ArrayList;

public class FitnessDataActivity extends BaseActivity {

    private static final String logTag = FitnessDataActivity.class.getSimpleName();
    @BindView (R.id.fitness_data_recycler_view)
    RecyclerView fitnessDataRv;
    @BindView (R.id.fitness_data_error_ll)
    LinearLayout mFitnessDataErrorLayout;
    /**
     * Starts empty, so a failed cast while reading the intent still leaves a non-null list; a
     * missing extra replaces it with null instead.
     */
    private ArrayList<HealthDataObj> fitnessDataList = new ArrayList<>();

    /**
     * Builds the grid only when the list has at least one entry; a null or empty list shows the
     * error layout, and the RecyclerView is then left without an adapter.
     */
    private void showFitnessData() {
        if (fitnessDataList != null && fitnessDataList.size() > 0) {
            GridLayoutManager fitnessDataLm = new GridLayoutManager(this, 2);
            fitnessDataLm.setAutoMeasureEnabled(true);

            fitnessDataRv.setLayoutManager(fitnessDataLm);
            FitnessDataRecyclerAdapter fitnessDataRecyclerAdapter = new FitnessDataRecyclerAdapter(fitnessDataList);
            fitnessDataRv.setAdapter(fitnessDataRecyclerAdapter);
        } else {
            mFitnessDataErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void readFitnessDataFromIntent() {
        try {
            // Reads the extra stored under "fitness_data_list"; a value that is not an ArrayList
            // throws here, is logged, and leaves the current list in place.
            fitnessDataList = (ArrayList<HealthDataObj>) getIntent().getSerializableExtra("fitness_data_list");
        } catch (Exception e) {
            Logger.debug(logTag, e.getMessage());
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @OnClick (R.id.right_toolbar_title)
    @Override
    void onClick(View v) {
        if (v.getId() == R.id.right_toolbar_title) {
            startActivity(new Intent(this, AddFitnessDataActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness_data);
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setToolbarTitleRes(R.string.fitness_data_toolbar_title);
        setRightToolbarTitleRes(R.string.add_new_fitness_data);
        setDisplayHomeAsUp(true);

        // Must run before showFitnessData, which reads the list this call fills in.
        readFitnessDataFromIntent();
        showFitnessData();
    }
}
