/*
 * Connects MoreFragment to its inflated layout using ButterKnife. The constructor fills the
 * version label field and sends the clicks from all six rows to the fragment's single onClick
 * method. Each clickable view is kept in a field so that unbind can remove its listener later.
 * unbind clears the fragment's reference and may run only once.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MoreFragment target;

    private View feedbackView;
    private View aboutGymView;
    private View termsView;
    private View privacyView;
    private View logoutView;
    private View changePasswordView;

    /**
     * The findRequired lookups throw if an id is missing from the layout, or if the view is of the
     * wrong type. The quoted text in each call names the field or method and is used in that
     * error.
     */
    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;

        View view;
        target.mAppVersionTv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'mAppVersionTv'", BygTextView.class);
        view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
        feedbackView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first is
        // handled, so a quick double tap does not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_gym, "method 'onClick'");
        aboutGymView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.terms, "method 'onClick'");
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_password, "method 'onClick'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Drops the fragment's view reference and removes every click listener, so the destroyed view
     * tree no longer calls into the fragment and the fragment no longer holds those views.
     */
    @Override
    public void unbind() {
        MoreFragment target = this.target;
        // A second unbind fails here instead of running into the row fields, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppVersionTv = null;

        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutGymView.setOnClickListener(null);
        aboutGymView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
    }
}
