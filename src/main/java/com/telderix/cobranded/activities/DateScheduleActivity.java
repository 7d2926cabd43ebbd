/*
 * A minimal AppCompat screen that only inflates the date-schedule layout, without BaseActivity's
 * toolbar, presenter or bound views.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telderix.cobranded.ragefitnessgym.R;

public class DateScheduleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_schedule);
    }

}
