/*
 * Shows a no-connection screen whose button opens the system settings, then checks connectivity
 * again when the user comes back. Returning from settings with request code 187 shows a progress
 * dialog that cannot be cancelled. After a 4000 ms delay, the activity finishes with RESULT_OK if
 * a network is available. Otherwise it dismisses the dialog and shows a toast so the user can try
 * again.
 */
package com.telderix.cobranded.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.NetworkUtils;

public class NoInternetConnectionActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the request code used in onCreate trigger the check, and the result
        // code from settings is ignored.
        if (187 == requestCode) {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Checking Connection...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The check runs 4000 ms later through a Handler on the main thread, and the dialog
            // blocks input while it waits.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NetworkUtils.isNetworkAvailable(NoInternetConnectionActivity.this)) {
                        progressDialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                    // On failure the activity stays open, so pressing the settings button again
                    // repeats the whole cycle.
                    progressDialog.dismiss();
                    Toast.makeText(NoInternetConnectionActivity.this, "No Internet Connection, Please Check Again", Toast.LENGTH_SHORT).show();
                }
            }, 4000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
        ((BygButton) findViewById(R.id.setting_bt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent("android.settings.SETTINGS"), 187);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
