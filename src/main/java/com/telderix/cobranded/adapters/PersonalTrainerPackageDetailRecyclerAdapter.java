/*
 * Feeds a RecyclerView with one row per personal-trainer package schedule, numbered from SESSION
 * 1. Every row inflates the same layout. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindHolder, which pass the list item and its position to the inner holder's
 * bind. The trainerView flag is set once in the constructor and read by each holder through the
 * enclosing adapter. It decides which timestamp fills the date and time, and whether the notes
 * line and status icon are shown.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.ptpackagedetail.PtPackageDetail;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;

public class PersonalTrainerPackageDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**************************************** MEMBER VARIABLES ****************************************/
    private ArrayList<PtPackageDetail.PtSchedule> schedules;
    /**
     * When true, attended sessions show their check-in time and the notes line and the attended or
     * absent icon are displayed. When false, the notes line and the icon stay hidden.
     */
    private boolean trainerView;
    private Context context;


    /**************************************** CONSTRUCTORS ****************************************/
    public PersonalTrainerPackageDetailRecyclerAdapter(ArrayList<PtPackageDetail.PtSchedule> list, boolean isTrainerView, Context context){
        // The caller's list is kept by reference; the adapter only reads items from it and never
        // changes it.
        schedules = list;
        trainerView = isTrainerView;
        this.context=context;
    }


    /**************************************** OVERRIDDEN METHODS ****************************************/

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no row is ever bound from a null list.
        if(schedules != null && schedules.size() > 0)
            return schedules.size();

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds only PersonalTrainerPackageDetailViewHolder
        // instances.
        bindHolder((PersonalTrainerPackageDetailViewHolder) holder, position);
    }

    public void bindHolder(PersonalTrainerPackageDetailViewHolder holder, int position){
        // The position is passed on because the row label counts from it: position 0 reads SESSION
        // 1 and position 4 reads SESSION 5.
        holder.bind(schedules.get(position), position);
    }

    public PersonalTrainerPackageDetailViewHolder createHolder(ViewGroup parent, int viewType){
        // Inflating with attachToRoot set to false lets the RecyclerView add the row itself while
        // the row still gets its layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_trainer_scheduled_item, parent, false);
        return new PersonalTrainerPackageDetailViewHolder(view);
    }

    /**************************************** INNER CLASS ****************************************/

    public class PersonalTrainerPackageDetailViewHolder extends RecyclerView.ViewHolder{

        /**
         * ButterKnife.bind in the constructor fills these fields; they are package-visible so the
         * binding class can assign them.
         */
        @BindView(R.id.session_count_tv)
        BygTextView mSessionCountTv;

        @BindView(R.id.date_tv)
        BygTextView mDateTv;

        @BindView(R.id.start_time_tv)
        BygTextView mStartTimeTv;

        @BindView(R.id.trainer_name_tv)
        BygTextView mTrainerNameTv;

        @BindView(R.id.trainer_notes_tv)
        BygTextView mTrainerNotesTv;

        @BindView(R.id.completed_schedule_type_iw)
        ImageView mScheduleCompletedIw;

        public PersonalTrainerPackageDetailViewHolder(View view) {
            super(view);
            // Must run after super and before any bind call, because bind writes to these fields
            // straight away.
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the text of every field and the visibility of the notes line and icon on each call,
         * so a recycled holder does not keep values from the row it showed before.
         */
        public void bind(PtPackageDetail.PtSchedule schedule, int position){

            //Setting Session Count
            mSessionCountTv.setText("SESSION " + (position+1));

            //Setting Schedule Details
            if(!trainerView){

                // A start time of null or 0 means no time and shows NA. Any other value feeds both
                // the dd MMM yyyy date and the formatted time.
                if(schedule.mScheduleStartTime == null || schedule.mScheduleStartTime == 0){
                    mDateTv.setText("DATE : NA");
                    mStartTimeTv.setText("START TIME : NA");
                }else {
                    String scheduleDate = DateUtils.formatDate("dd MMM yyyy", schedule.mScheduleStartTime);
                    String scheduleTime = DateUtils.formatTime(schedule.mScheduleStartTime);
                    mDateTv.setText("DATE : " + scheduleDate);
                    mStartTimeTv.setText("START TIME : " + scheduleTime);
                }
            }else{
                // In trainer view an attended session shows its check-in time instead of the
                // scheduled time. A session that was not attended uses the scheduled time, the
                // same as the member view.
                if(schedule.mIsAttended){

                    if(schedule.mCheckedInStartTime == null || schedule.mCheckedInStartTime == 0){
                        mDateTv.setText("DATE : NA");
                        mStartTimeTv.setText("START TIME : NA");
                    }else {
                        String scheduleDate = DateUtils.formatDate("dd MMM yyyy", schedule.mCheckedInStartTime);
                        String scheduleTime = DateUtils.formatTime(schedule.mCheckedInStartTime);
                        mDateTv.setText("DATE : " + scheduleDate);
                        mStartTimeTv.setText("START TIME : " + scheduleTime);
                    }

                }else{

                    if(schedule.mScheduleStartTime == null || schedule.mScheduleStartTime == 0){
                        mDateTv.setText("DATE : NA");
                        mStartTimeTv.setText("START TIME : NA");
                    }else {
                        String scheduleDate = DateUtils.formatDate("dd MMM yyyy", schedule.mScheduleStartTime);
                        String scheduleTime = DateUtils.formatTime(schedule.mScheduleStartTime);
                        mDateTv.setText("DATE : " + scheduleDate);
                        mStartTimeTv.setText("START TIME : " + scheduleTime);
                    }
                }
            }


            //Setting Trainer Details
            if(schedule.mScheduledTrainer == null || TextUtils.isEmpty(schedule.mScheduledTrainer.mScheduledTrainerName))
                mTrainerNameTv.setText("TRAINER : NA");
            else
                mTrainerNameTv.setText("TRAINER : " + schedule.mScheduledTrainer.mScheduledTrainerName);

            //Setting Trainer Notes
            if(!trainerView)
                mTrainerNotesTv.setVisibility(View.GONE);
            else {
                if(TextUtils.isEmpty(schedule.mTrainerNotes))
                    mTrainerNotesTv.setText("TRAINER Notes : NA");
                else {
                    mTrainerNotesTv.setVisibility(View.VISIBLE);
                    mTrainerNotesTv.setText("TRAINER Notes : " + schedule.mTrainerNotes);
                }
            }

            // In trainer view this always makes the notes line visible and shows NA when the notes
            // are null or empty. In member view the line is gone.
            if(!trainerView)
                mTrainerNotesTv.setVisibility(View.GONE);
            else {
                mTrainerNotesTv.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(schedule.mTrainerNotes))
                    mTrainerNotesTv.setText("TRAINER Notes : NA");
                else
                    mTrainerNotesTv.setText("TRAINER Notes : " + schedule.mTrainerNotes);
            }

            // Schedule Status
            if(!trainerView)
                mScheduleCompletedIw.setVisibility(View.GONE);
            else {
                mScheduleCompletedIw.setVisibility(View.VISIBLE);
                // Attended is checked before absent, so a schedule with both flags shows the
                // attended icon. With neither flag the icon is hidden, even in trainer view.
                if(schedule.mIsAttended)
                    mScheduleCompletedIw.setImageResource(R.drawable.pt_schedule_attemped);
                else if(schedule.mIsAbsent)
                    mScheduleCompletedIw.setImageResource(R.drawable.pt_schedule_absent);
                else
                    mScheduleCompletedIw.setVisibility(View.GONE);

            }
        }
    }
}
