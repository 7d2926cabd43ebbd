/*
 * A cancelable confirmation dialog for adding a package to the cart. newInstance packs the package
 * name, a duration string, a start date, a package type and an offer price into arguments, and
 * onCreate copies them into fields. initViews fills the labels. On confirm, the dialog closes and
 * publishes "add_to_cart_confirm_event" carrying startDate.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;

/**
 * Dialog fragment showing a package's details before it is added to the cart
 */

public class AddToCartDialog extends BaseDialogFragment {

    @BindView(R.id.package_name_tv)
    public BygTextView mPackageNameTv;

    @BindView(R.id.start_date_tv)
    public BygTextView mStartDateTv;

    @BindView(R.id.total_duration_tv)
    public BygTextView mTotalDurationTv;

    private static final String TAG = "AddToCartDialog";

    // Arguments
    private String packageName;
    private String totalDuration;
    /**
     * Used twice: formatted for display and sent unchanged as the payload of the confirm event.
     */
    private long startDate;
    /**
     * Only the value "batch" matters here; it changes the heading above the duration text.
     */
    private String packageType;
    private String offerPrice;

    @BindView(R.id.price_tv)
    BygTextView mPriceTv;

    @BindView(R.id.total_duration_heading_tv)
    BygTextView mTotalDurationHeadingTv;


    /**
     * The bundle keys written here must match the ones read in onCreate; the offer price uses the
     * key "packageOfferPrice".
     */
    public static AddToCartDialog newInstance(String packageName, String totalDuration, long startDate, String packageType, String offerPrice) {
        Bundle args = new Bundle();
        AddToCartDialog dialog = new AddToCartDialog();
        args.putString("package_name", packageName);
        args.putString("total_duration",totalDuration);
        args.putLong("start_date",startDate);
        args.putString("package_type",packageType);
        args.putString("packageOfferPrice",offerPrice);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.custom_dialog_back_white;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.enquire_dialog_fragment, null, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPackageNameTv.setText(packageName);
        // The pattern yields a two-digit day, the short month name and the four-digit year,
        // separated as "dd MMM, yyyy" shows.
        String startDateStr = DateUtils.formatDate("dd MMM, yyyy",startDate);
        mStartDateTv.setText(startDateStr);
        // The constant comes first in the comparison so a null packageType simply falls to the
        // else branch. The value text is totalDuration in both cases; only its heading changes.
        if("batch".equals(packageType)){
            mTotalDurationHeadingTv.setText("End Date");
        }else{
            mTotalDurationHeadingTv.setText("Total Duration");
        }
        // Puts the rupee sign and a space before the price string, so an offerPrice of "999" is
        // shown as "₹ 999".
        mPriceTv.setText("\u20b9 "+offerPrice);
        mTotalDurationTv.setText(totalDuration);
    }

    @OnClick
    void addToCartClick(){
        // The dialog is dismissed before the event goes out, so subscribers that react to the
        // event run after the dialog has started closing.
        dismiss();
        bus.publish("add_to_cart_confirm_event",startDate);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a ClassCastException is thrown partway, the fields read before it keep their values,
        // the rest stay at null or 0, and the exception is only logged.
        try {
            packageName = getArguments().getString("package_name");
            totalDuration =  getArguments().getString("total_duration");
            startDate =  getArguments().getLong("start_date");
            packageType =  getArguments().getString("package_type");
            offerPrice =  getArguments().getString("packageOfferPrice");
        } catch (ClassCastException e) {
            Logger.log(TAG, e.toString());
        }

    }
}
