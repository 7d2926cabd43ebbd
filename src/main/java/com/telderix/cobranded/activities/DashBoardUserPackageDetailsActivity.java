/*
 * Shows the details of one package passed in through the launching intent and lets the user ask
 * for its invoice by mail. onCreate sets up the layout and toolbar, reads the "package_data"
 * parcelable extra into packageData, creates the StatusPresenter, and only then fills the views.
 * That order matters because populateViews and the invoice click both read packageData, and the
 * click also needs the presenter. The result of the mail request comes back through the StatusView
 * callback setStatus, which shows a confirmation toast only on success.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.dashboard.PackagesData;
import com.telderix.cobranded.device.StatusPresenter;
import com.telderix.cobranded.device.StatusView;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;

public class DashBoardUserPackageDetailsActivity extends BaseActivity implements StatusView {

    private static final String logTag = "DashBoardUserPackageDetailsActivity";
    @BindView(R.id.package_name_tv)
    BygTextView mPackageNameTv;
    @BindView(R.id.package_description_tv)
    BygTextView mPackageDescriptionTv;
    @BindView(R.id.package_start_date_tv)
    BygTextView mPackageStartDateTv;
    @BindView(R.id.package_end_date_tv)
    BygTextView mPackageEndDateTv;
    @BindView(R.id.package_booking_id_tv)
    BygTextView mPackageBookingIdTv;
    @BindView(R.id.package_price_tv)
    BygTextView mPackagePriceTv;
    @BindView(R.id.package_payment_status_tv)
    BygTextView mPackagePaymentStatusTv;
    @BindView(R.id.package_description_layout)
    LinearLayout mPackageDescriptionLayout;
    @BindView(R.id.sessions_total_class_layout)
    LinearLayout mPackageTotalSessionsLayout;
    @BindView(R.id.session_total_class_tv)
    BygTextView mPackageTotalSessionsTv;
    @BindView(R.id.sessions_usage_class_layout)
    LinearLayout mPackageRemainingSessionsLayout;
    @BindView(R.id.payment_status_layout)
    LinearLayout mPaymentStatusLayout;
    @BindView(R.id.session_usage_class_tv)
    BygTextView mPackageRemainingSessionsTv;
    /**
     * Filled by readPackageExtra. It stays null when the intent has no "package_data" extra or
     * reading it throws.
     */
    private PackagesData packageData;
    private StatusPresenter presenter;

    /**
     * The presenter gets an ApiRequestManager built on this activity, and this activity serves as
     * its StatusView.
     */
    private void initPresenter() {
        presenter = new StatusPresenter(new ApiRequestManager(this), this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showProgress() {
        super.showProgress(R.drawable.progress_icon);
    }

    /**
     * Copies packageData into the views. The description, sessions and payment-status rows are
     * hidden when their data is missing.
     */
    private void populateViews() {
        mPackageNameTv.setText(packageData.mPackageName);
        String startDate = DateUtils.format("dd/MM/yyyy", packageData.mStartDate);
        String endDate = DateUtils.format("dd/MM/yyyy", packageData.mEndDate);
        if (!TextUtils.isEmpty(packageData.mPackageDescription)) {
            mPackageDescriptionLayout.setVisibility(View.VISIBLE);
            mPackageDescriptionTv.setText(packageData.mPackageDescription);
        } else {
            mPackageDescriptionLayout.setVisibility(View.GONE);
        }
        // The session rows appear only for a session with a positive class count. A null session,
        // or a count of zero or less, hides both rows.
        if (packageData.mSession != null && packageData.mSession.mClassCount > 0) {
            mPackageTotalSessionsLayout.setVisibility(View.VISIBLE);
            mPackageRemainingSessionsLayout.setVisibility(View.VISIBLE);
            int totalClass = packageData.mSession.mClassCount;
            // A null usage count is treated as zero, so the remaining count then equals the total.
            // For example, 10 classes with 3 used shows "10 sessions" and "7 sessions".
            int usage = packageData.mSessionUsageCount != null ? packageData.mSessionUsageCount : 0;
            mPackageTotalSessionsTv.setText(totalClass + " sessions");
            mPackageRemainingSessionsTv.setText((totalClass - usage) + " sessions");
        } else {
            mPackageTotalSessionsLayout.setVisibility(View.GONE);
            mPackageRemainingSessionsLayout.setVisibility(View.GONE);
        }

        mPackageStartDateTv.setText(startDate);
        mPackageEndDateTv.setText(endDate);
        mPackageBookingIdTv.setText(packageData.mBookingId);
        System.out.println("Offered price: " + packageData.mOfferedPrice);
        // Math.round turns the price into a whole number shown after the rupee sign. For example,
        // an offered price of 1499.5 shows as 1500.
        mPackagePriceTv.setText("\u20b9 " + Math.round(packageData.mOfferedPrice));
        if (!TextUtils.isEmpty(packageData.mPaymentStatus)) {
            mPaymentStatusLayout.setVisibility(View.VISIBLE);
            mPackagePaymentStatusTv.setText(packageData.mPaymentStatus);
        } else
            mPaymentStatusLayout.setVisibility(View.GONE);
    }

    /**
     * Any exception while reading the extra is logged and swallowed, leaving packageData as it
     * was.
     */
    private void readPackageExtra() {
        Intent intent = getIntent();
        try {
            if (intent.hasExtra("package_data")) {
                packageData = getIntent().getParcelableExtra("package_data");
            }
        } catch (Exception e) {
            Logger.log(logTag, e.getMessage());
        }
    }

    /**
     * The generated view binding attaches this to the invoice button. It mails the invoice for
     * this package's booking id.
     */
    @OnClick
    void onClick() {
        presenter.sendInvoiceInMail(packageData.mBookingId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_user_package_details);

        setToolbarTitle(getString(R.string.dashboard_package_details_toolbar_heading));
        setStatusBarBackground(R.drawable.status_bar_drawable);
        setDisplayHomeAsUp(true);

        // The extra must be read before populateViews uses it. The presenter must exist before the
        // invoice button can be tapped.
        readPackageExtra();
        initPresenter();
        populateViews();
    }

    /**
     * Only a true status shows the invoice-mailed toast; a false status is ignored here.
     */
    @Override
    public void setStatus(boolean status) {
        if (status) {
            showToast(getString(R.string.send_invoice_in_mail));
        }
    }
}
