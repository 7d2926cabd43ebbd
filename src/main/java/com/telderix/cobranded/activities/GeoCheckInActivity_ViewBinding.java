/*
 * Connects GeoCheckInActivity's view fields and click handling to the inflated layout, and
 * releases them again. The constructor looks up four views by id and fails if any is missing or of
 * the wrong type. It attaches listeners to the geo check-in button and the right-most toolbar
 * icon, and these forward clicks to onClick. Those two views are kept so that unbind can detach
 * their listeners; unbind then clears every field and the base bindings.
 */
package com.telderix.cobranded.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.ragefitnessgym.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class GeoCheckInActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GeoCheckInActivity target;

    private View geoCheckInButton;

    private View rightMostIcon;

    public GeoCheckInActivity_ViewBinding(final GeoCheckInActivity target, View source) {
        // super runs first so the base activity's views are bound before this screen's.
        super(target, source);

        this.target = target;

        View view;
        target.mGeoCheckInLayout = Utils.findRequiredViewAsType(source, R.id.geo_check_in_layout, "field 'mGeoCheckInLayout'", LinearLayout.class);
        target.mZXingScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_layout, "field 'mZXingScannerView'", ZXingScannerView.class);
        target.mQrScannerErrorLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_error_ll, "field 'mQrScannerErrorLayout'", LinearLayout.class);
        target.mOrLayout = Utils.findRequiredViewAsType(source, R.id.or_rl, "field 'mOrLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.geo_checkin_btn, "method 'onClick'");
        geoCheckInButton = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_most_iw, "method 'onClick'");
        rightMostIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled before fields are cleared, so any later unbind hits the exception
        // instead of clearing twice.
        GeoCheckInActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mGeoCheckInLayout = null;
            target.mZXingScannerView = null;
            target.mQrScannerErrorLayout = null;
            target.mOrLayout = null;

            geoCheckInButton.setOnClickListener(null);
            geoCheckInButton = null;
            rightMostIcon.setOnClickListener(null);
            rightMostIcon = null;
        }
        super.unbind();
    }
}
