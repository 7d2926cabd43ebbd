/*
 * Lists attendance records as rows with a name, a date and a time. RecyclerView gets the count
 * from getItemCount, creates rows through createAttendanceViewHolder and fills them through
 * bindAttendance, which passes the record at that position to the holder's bind. bind picks a
 * display name and formats the record's single timestamp with DateUtils into a date string and a
 * time string.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.attendancehistory.AttendanceHistoryResponse;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The ArrayList is replaced by the constructor's argument, which may be null; getItemCount and
     * bindAttendance both handle null as an empty list.
     */
    private List<AttendanceHistoryResponse.Attendance> attendances = new ArrayList<>();

    public AttendanceHistoryAdapter(List<AttendanceHistoryResponse.Attendance> attendances) {
        this.attendances = attendances;
    }

    @Override
    public int getItemCount() {
        if (attendances != null) {
            return attendances.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAttendanceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAttendance((AttendanceHistoryViewHolder) holder, position);
    }

    public void bindAttendance(AttendanceHistoryViewHolder holder, int position) {
        // Skips binding for a null list or a position at or past the end; with 4 records,
        // positions 0 to 3 are bound.
        if (attendances != null && position < attendances.size()) {
            holder.bind(attendances.get(position));
        }
    }

    public AttendanceHistoryViewHolder createAttendanceViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_history_item, parent, false);
        return new AttendanceHistoryViewHolder(view);
    }



    public class AttendanceHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.attendance_name_tv)
        BygTextView mAttendanceNameTv;

        @BindView(R.id.attendance_date_tv)
        BygTextView mAttendanceDateTv;

        @BindView(R.id.attendance_time_tv)
        BygTextView mAttendanceTimeTv;

        public AttendanceHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bind(AttendanceHistoryResponse.Attendance attendance) {

            // The package name wins over the event name; when both are null, the name view is not
            // set.
            if (attendance.mPackageName != null) {
                mAttendanceNameTv.setText(attendance.mPackageName);
            } else if (attendance.mEventName != null) {
                mAttendanceNameTv.setText(attendance.mEventName);
            }

            // A timestamp of 0 is treated as absent and leaves both the date and time views unset;
            // any other value is formatted twice from the same instant.
            if (attendance.mDateTime != 0) {
                // The pattern gives a two-digit day, a two-digit month and a four-digit year,
                // separated by dots.
                String date = DateUtils.formatDate("dd.MM.yyyy", attendance.mDateTime);
                // The time string comes from DateUtils.formatTime on the same value, so the date
                // and time always describe one moment.
                String time = DateUtils.formatTime(attendance.mDateTime);

                mAttendanceDateTv.setText(date);
                mAttendanceTimeTv.setText(time);
            }

        }
    }
}
