/*
 * Binds the package-details activity to its inflated layout. Each annotated field is looked up by
 * id in the source view and assigned to the activity, and the invoice button is wired to the
 * activity's onClick. unbind undoes this by clearing every bound field and the button listener,
 * then lets the base binding clear its own. The target reference doubles as a one-shot guard, so
 * unbind may run only once per binding.
 */
package com.telderix.cobranded.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class DashBoardUserPackageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind. Null means the bindings were already released.
     */
    private DashBoardUserPackageDetailsActivity target;
    /**
     * Held so that unbind can detach the click listener from the same button.
     */
    private View invoiceButton;

    public DashBoardUserPackageDetailsActivity_ViewBinding(final DashBoardUserPackageDetailsActivity target, View source) {
        // The base binding runs first and binds the fields declared on BaseActivity.
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent or the view has
        // another type. A layout missing any of these views therefore fails at bind time.
        target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", BygTextView.class);
        target.mPackageDescriptionTv = Utils.findRequiredViewAsType(source, R.id.package_description_tv, "field 'mPackageDescriptionTv'", BygTextView.class);
        target.mPackageStartDateTv = Utils.findRequiredViewAsType(source, R.id.package_start_date_tv, "field 'mPackageStartDateTv'", BygTextView.class);
        target.mPackageEndDateTv = Utils.findRequiredViewAsType(source, R.id.package_end_date_tv, "field 'mPackageEndDateTv'", BygTextView.class);
        target.mPackageBookingIdTv = Utils.findRequiredViewAsType(source, R.id.package_booking_id_tv, "field 'mPackageBookingIdTv'", BygTextView.class);
        target.mPackagePriceTv = Utils.findRequiredViewAsType(source, R.id.package_price_tv, "field 'mPackagePriceTv'", BygTextView.class);
        target.mPackagePaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.package_payment_status_tv, "field 'mPackagePaymentStatusTv'", BygTextView.class);
        target.mPackageDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.package_description_layout, "field 'mPackageDescriptionLayout'", LinearLayout.class);
        target.mPackageTotalSessionsLayout = Utils.findRequiredViewAsType(source, R.id.sessions_total_class_layout, "field 'mPackageTotalSessionsLayout'", LinearLayout.class);
        target.mPackageTotalSessionsTv = Utils.findRequiredViewAsType(source, R.id.session_total_class_tv, "field 'mPackageTotalSessionsTv'", BygTextView.class);
        target.mPackageRemainingSessionsLayout = Utils.findRequiredViewAsType(source, R.id.sessions_usage_class_layout, "field 'mPackageRemainingSessionsLayout'", LinearLayout.class);
        target.mPaymentStatusLayout = Utils.findRequiredViewAsType(source, R.id.payment_status_layout, "field 'mPaymentStatusLayout'", LinearLayout.class);
        target.mPackageRemainingSessionsTv = Utils.findRequiredViewAsType(source, R.id.session_usage_class_tv, "field 'mPackageRemainingSessionsTv'", BygTextView.class);
        // Only the view is needed here, not a typed field. The description names the bound method
        // for the error message.
        invoiceButton = Utils.findRequiredView(source, R.id.get_invoice_bt, "method 'onClick'");
        // The debouncing listener filters rapid repeat taps, so one tap triggers one invoice
        // request.
        invoiceButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        DashBoardUserPackageDetailsActivity target = this.target;
        // A second unbind finds target null and throws, because the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPackageNameTv = null;
        target.mPackageDescriptionTv = null;
        target.mPackageStartDateTv = null;
        target.mPackageEndDateTv = null;
        target.mPackageBookingIdTv = null;
        target.mPackagePriceTv = null;
        target.mPackagePaymentStatusTv = null;
        target.mPackageDescriptionLayout = null;
        target.mPackageTotalSessionsLayout = null;
        target.mPackageTotalSessionsTv = null;
        target.mPackageRemainingSessionsLayout = null;
        target.mPaymentStatusLayout = null;
        target.mPackageRemainingSessionsTv = null;

        // Removing the listener drops the button's hold on the activity, which the anonymous
        // listener captures.
        invoiceButton.setOnClickListener(null);
        invoiceButton = null;

        // The base bindings are cleared last, after this subclass's own fields.
        super.unbind();
    }
}
