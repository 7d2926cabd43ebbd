/*
 * Shows a list of meals in a RecyclerView, one row per Schedule.Meal. RecyclerView asks
 * getItemCount for the row count. It calls onCreateViewHolder to inflate a row and bind its views,
 * then onBindViewHolder to fill that row for a position. Both of those delegate to public helpers.
 * Because the holder is an inner class, it uses the adapter's context to look up option colors.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.dietschedule.Schedule;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class DietSchedulePlanRecyclerAdapter extends RecyclerView.Adapter {

    private List<Schedule.Meal> meals = new ArrayList<>();
    private Context context;

    /**
     * The list reference is stored as given, and a null list yields zero rows.
     */
    public DietSchedulePlanRecyclerAdapter(List<Schedule.Meal> meals, Context context) {
        this.meals = meals;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both return 0, so a null list never reaches meals.size().
        if (meals != null && meals.size() > 0) {
            return meals.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMealViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DietSchedulePlanViewHolder,
        // whatever viewType is.
        bindMeal((DietSchedulePlanViewHolder) holder, position);
    }

    public void bindMeal(DietSchedulePlanViewHolder holder, int position) {
        holder.bind(meals.get(position));
    }

    public DietSchedulePlanViewHolder createMealViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.diet_schedule_item, parent, false);

        return new DietSchedulePlanViewHolder(view);
    }

    public class DietSchedulePlanViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.meal_option_tv)
        BygTextView mMealOptionTv;
        @BindView(R.id.meal_type_tv)
        BygTextView mMealTypeTv;
        @BindView(R.id.meal_time_tv)
        BygTextView mMealTimeTv;
        @BindView(R.id.meal_items_tv)
        BygTextView mMealItemsTv;
        @BindView(R.id.meal_notes_tv)
        BygTextView mMealNotesTv;


        public DietSchedulePlanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind(Schedule.Meal meal) {
            // mType drives the option label. It is upper-cased for display, and its
            // case-insensitive value picks the color. For example, "Optional" shows OPTIONAL in
            // the optional color. Any other non-empty value keeps whatever color the view already
            // has.
            if (!TextUtils.isEmpty(meal.mType)) {
                mMealOptionTv.setText(meal.mType.toUpperCase());
                if ("compulsory".equalsIgnoreCase(meal.mType)) {
                    mMealOptionTv.setTextColor(context.getResources().getColor(R.color.diet_plan_compulsary_option_type));
                } else if ("optional".equalsIgnoreCase(meal.mType)) {
                    mMealOptionTv.setTextColor(context.getResources().getColor(R.color.diet_plan_optional_option_type));
                }
            } else {
                // Clearing the text stops a recycled row from showing the previous meal's option
                // label.
                mMealOptionTv.setText("");
            }

            if (!TextUtils.isEmpty(meal.mNotes)) {
                mMealNotesTv.setText(meal.mNotes);
            } else {
                mMealNotesTv.setText("");
            }

            // Meal type and items are set without an emptiness check, unlike option and notes.
            mMealTypeTv.setText(meal.mMealType);

            mMealItemsTv.setText(meal.mMealItems);

            try
            {
                // A missing time shows NA rather than a blank. If setting the text throws, the
                // catch leaves the time empty instead.
                if (!TextUtils.isEmpty(meal.mTime)) {

                    mMealTimeTv.setText(meal.mTime);
                }
                else
                {
                    mMealTimeTv.setText("NA");
                }

            } catch (Exception e) {
                mMealTimeTv.setText("");
            }
        }
    }
}
