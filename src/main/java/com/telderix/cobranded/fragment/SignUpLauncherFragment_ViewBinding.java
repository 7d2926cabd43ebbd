/*
 * Wires the five sign-up launcher buttons to SignUpLauncherFragment.onClick. The fragment holds no
 * view fields, so the constructor only looks up each view and attaches a debouncing listener that
 * forwards the clicked view. unbind detaches all the listeners and may be called only once.
 */
package com.telderix.cobranded.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

public class SignUpLauncherFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it only as the already-cleared marker.
     */
    private SignUpLauncherFragment target;

    private View signinView;
    private View phoneLoginLayoutView;
    private View googleLayoutView;
    private View facebookLayoutView;
    private View guestLayoutView;

    public SignUpLauncherFragment_ViewBinding(final SignUpLauncherFragment target, View source) {
        this.target = target;

        // The lookup throws if the layout lacks this id, so every listed id must exist in the
        // inflated layout.
        signinView = Utils.findRequiredView(source, R.id.signin, "method 'onClick'");
        // Every listener passes the view through unchanged, and onClick tells the buttons apart by
        // view.getId().
        signinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        phoneLoginLayoutView = Utils.findRequiredView(source, R.id.phone_login_layout, "method 'onClick'");
        phoneLoginLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        googleLayoutView = Utils.findRequiredView(source, R.id.google_layout, "method 'onClick'");
        googleLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        facebookLayoutView = Utils.findRequiredView(source, R.id.facebook_layout, "method 'onClick'");
        facebookLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        guestLayoutView = Utils.findRequiredView(source, R.id.guest_layout_sign_in_up, "method 'onClick'");
        guestLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // There are no fragment fields to clear here, so only the marker and the listeners are
        // reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener releases its captured reference to the fragment.
        signinView.setOnClickListener(null);
        signinView = null;
        phoneLoginLayoutView.setOnClickListener(null);
        phoneLoginLayoutView = null;
        googleLayoutView.setOnClickListener(null);
        googleLayoutView = null;
        facebookLayoutView.setOnClickListener(null);
        facebookLayoutView = null;
        guestLayoutView.setOnClickListener(null);
        guestLayoutView = null;
    }

}
