/*
 * Lists health measurements, one row per HealthDataObj, showing weight, body fat, BMI, muscle and
 * the date each was recorded. The adapter hands each row the HealthData held inside its item. The
 * holder writes each value into its text view, or "None" when the value is missing or zero. Rows
 * are created through onCreateViewHolder and filled through onBindViewHolder, each delegating to a
 * public helper.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.model.healthdata.HealthData;
import com.telderix.cobranded.model.healthdata.HealthDataObj;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FitnessDataRecyclerAdapter extends RecyclerView.Adapter {


    private List<HealthDataObj> items = new ArrayList<>();

    /**
     * The list reference is kept as given; a null list makes getItemCount return 0.
     */
    public FitnessDataRecyclerAdapter(List<HealthDataObj> bmiItems) {

        items = bmiItems;
    }


    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFitnessDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFitnessData((FitnessDataRecyclerAdapter.FitnessDataViewHolder) holder, position);
    }

    public void bindFitnessData(FitnessDataRecyclerAdapter.FitnessDataViewHolder holder, int position) {

        // Positions past the end of the list are skipped, which leaves that row's earlier text in
        // place.
        if (items != null && position < items.size()) {
            holder.bind(items.get(position).mHealthData);
        }
    }

    public FitnessDataViewHolder createFitnessDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fitness_data_item, parent, false);

        return new FitnessDataViewHolder(view);
    }

    public class FitnessDataViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.weight_tv)
        TextView mWeightTv;
        @BindView(R.id.body_fat_tv)
        TextView mBodyFatTv;
        @BindView(R.id.bmi_tv)
        TextView mFitnessBmiTv;
        @BindView(R.id.muscle_tv)
        TextView mFitnesMuscleTv;
        @BindView(R.id.fitness_data_edit_tv)
        TextView mFitnessDataEditTv;
        @BindView(R.id.date_tv)
        TextView mFitnessDataDateTv;

        public FitnessDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HealthData fitnessData) {

            // A null HealthData leaves every view of the row untouched.
            if (fitnessData != null) {

                // The date defaults to None and is overwritten below only when mCreatedAt is
                // non-zero. This way a recycled row never keeps an older date.
                mFitnessDataDateTv.setText("None");


                if (fitnessData.mWeight != null) {
                    // Value and unit are joined with a space, so a value of 70 with unit kg shows
                    // "70 kg".
                    String weight = fitnessData.mWeight.mValue + " " + fitnessData.mWeight.mUnit;
                    mWeightTv.setText(weight);
                } else {
                    mWeightTv.setText("None");
                }

                // Zero counts as no reading here: 0 shows None, and 18 shows "18 %". Muscle below
                // follows the same rule.
                if (fitnessData.mBodyFat != 0) {
                    mBodyFatTv.setText(fitnessData.mBodyFat + " %");
                } else {
                    mBodyFatTv.setText("None");
                }

                // BMI is checked for null rather than zero, and is shown with the same " %" suffix
                // as the other values.
                if (fitnessData.mBmi != null) {
                    mFitnessBmiTv.setText(fitnessData.mBmi + " %");
                } else {
                    mFitnessBmiTv.setText("None");
                }

                if (fitnessData.mMuscle != 0) {
                    mFitnesMuscleTv.setText(fitnessData.mMuscle + " %");
                } else {
                    mFitnesMuscleTv.setText("None");
                }

                if (fitnessData.mCreatedAt != 0L) {

                    // The creation timestamp is formatted as day/month/year through
                    // DateTimeUtils.formatDate.
                    String createdDate = DateTimeUtils.formatDate("dd/MM/yyyy", fitnessData.mCreatedAt);
                    mFitnessDataDateTv.setText(createdDate);
                }


            }
        }
    }
}
