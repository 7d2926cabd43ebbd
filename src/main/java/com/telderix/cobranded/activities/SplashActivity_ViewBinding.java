/*
 * Binds SplashActivity's internet-check layout, settings icon and progress bar to its fields and
 * wires the settings icon's click to onClick. It implements Unbinder directly without a base
 * binding, and unbind reverses each binding, including removing the click listener from the view
 * kept in settingsClickView.
 */
package com.telderix.cobranded.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's fields have been cleared.
     */
    private View settingsClickView;

    public SplashActivity_ViewBinding(final SplashActivity target, View view) {
        this.target = target;

        target.mInternetCheckLayout = Utils.findRequiredViewAsType(view, R.id.internet_check_layout, "field 'mInternetCheckLayout'", RelativeLayout.class);
        View settingsView = Utils.findRequiredView(view, R.id.internet_setting_iw, "field 'mInternetSettingsIw' and method 'onClick'");
        target.mInternetSettingsIw = Utils.castView(settingsView, R.id.internet_setting_iw, "field 'mInternetSettingsIw'",
                ImageView.class);
        settingsClickView = settingsView;
        // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself on
        // the main thread, so a quick double tap calls onClick once.
        settingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.mAppProgressProgressBar = Utils.findRequiredViewAsType(view, R.id.app_progress_progressbar, "field 'mAppProgressProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mInternetCheckLayout = null;
        target.mInternetSettingsIw = null;
        target.mAppProgressProgressBar = null;

        settingsClickView.setOnClickListener(null);
        settingsClickView = null;
    }
}
