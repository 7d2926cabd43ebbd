/*
 * Connects PackageDescriptionFragment to its layout using ButterKnife. The constructor fills 23
 * view fields on the fragment and sets debounced click listeners on four views. Notes text, add
 * notes and delete notes all go to the fragment's onClick(View). Add to cart goes to
 * onAddToCartClick(), which takes no argument. unbind sets all 23 fields to null and removes the
 * four listeners, and it throws if called twice.
 */
package com.telderix.cobranded.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class PackageDescriptionFragment_ViewBinding implements Unbinder {
    private PackageDescriptionFragment target;

    /**
     * These four fields exist only so unbind can remove the click listeners. The delete-notes
     * button has no field on the fragment and is kept only here.
     */
    private View notesView;
    private View addNotesView;
    private View addCartView;
    private View deleteNotesView;

    public PackageDescriptionFragment_ViewBinding(final PackageDescriptionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType casts to the class given. If a layout edit changes a view's type
        // or removes its id, this fails when the views are bound, not later when the field is
        // used.
        target.mFitnessTagsListRv = Utils.findRequiredViewAsType(source, R.id.tags_list_rv, "field 'mFitnessTagsListRv'", RecyclerView.class);
        target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", TextView.class);
        target.mPackageDescriptionTv = Utils.findRequiredViewAsType(source, R.id.package_description_tv, "field 'mPackageDescriptionTv'", TextView.class);
        target.mPackageRackPriceTv = Utils.findRequiredViewAsType(source, R.id.package_rack_price_tv, "field 'mPackageRackPriceTv'", TextView.class);
        target.mPackageOfferPriceTv = Utils.findRequiredViewAsType(source, R.id.package_offer_price_tv, "field 'mPackageOfferPriceTv'", TextView.class);
        target.mDurationll = Utils.findRequiredViewAsType(source, R.id.duration_ll, "field 'mDurationll'", LinearLayout.class);
        target.mPackageDurationHeadingTv = Utils.findRequiredViewAsType(source, R.id.duration_heading_tv, "field 'mPackageDurationHeadingTv'", TextView.class);
        target.mDurationSessionRl = Utils.findRequiredViewAsType(source, R.id.duration_session_rl, "field 'mDurationSessionRl'", RelativeLayout.class);
        target.mTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.package_type_radio_grp, "field 'mTypeRadioGroup'", RadioGroup.class);
        target.mTimeSpinner = Utils.findRequiredViewAsType(source, R.id.time_spinner, "field 'mTimeSpinner'", Spinner.class);
        target.mBatchRl = Utils.findRequiredViewAsType(source, R.id.batch_rl, "field 'mBatchRl'", LinearLayout.class);
        target.mNotesLayout = Utils.findRequiredViewAsType(source, R.id.notes_layout, "field 'mNotesLayout'", LinearLayout.class);
        // notes_tv is both a field and a click target, so it is looked up once. castView then
        // checks that it is a BygTextView, and the same object gets the listener.
        view = Utils.findRequiredView(source, R.id.notes_tv, "field 'mNotesTv' and method 'onClick'");
        target.mNotesTv = Utils.castView(view, R.id.notes_tv, "field 'mNotesTv'", BygTextView.class);
        notesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBatchStartDateTv = Utils.findRequiredViewAsType(source, R.id.batch_start_date_tv, "field 'mBatchStartDateTv'", BygTextView.class);
        target.mBatchEndDateTv = Utils.findRequiredViewAsType(source, R.id.batch_end_date_tv, "field 'mBatchEndDateTv'", BygTextView.class);
        // The add-notes button follows the same pattern: one lookup serves both the mAddNotesBt
        // field and the onClick routing.
        view = Utils.findRequiredView(source, R.id.add_notes_bt, "field 'mAddNotesBt' and method 'onClick'");
        target.mAddNotesBt = Utils.castView(view, R.id.add_notes_bt, "field 'mAddNotesBt'", BygButton.class);
        addNotesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTermsAndConditionsLayout = Utils.findRequiredViewAsType(source, R.id.terms_conditions_layout, "field 'mTermsAndConditionsLayout'", LinearLayout.class);
        target.mTermsAndConditionsTv = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_tv, "field 'mTermsAndConditionsTv'", BygTextView.class);
        target.mRackPriceLayout = Utils.findRequiredViewAsType(source, R.id.rack_price_layout, "field 'mRackPriceLayout'", LinearLayout.class);
        target.mOfferPriceLayout = Utils.findRequiredViewAsType(source, R.id.offer_price_layout, "field 'mOfferPriceLayout'", LinearLayout.class);
        target.mPtTrainerListLayout = Utils.findRequiredViewAsType(source, R.id.pt_trainer_list_layout, "field 'mPtTrainerListLayout'", LinearLayout.class);
        target.mPtTrainerListRv = Utils.findRequiredViewAsType(source, R.id.pt_trainer_rv, "field 'mPtTrainerListRv'", RecyclerView.class);
        // Unlike the other three targets, add to cart calls a dedicated handler and does not pass
        // the clicked view.
        view = Utils.findRequiredView(source, R.id.add_cart_bt, "field 'mAddToCartBt' and method 'onAddToCartClick'");
        target.mAddToCartBt = Utils.castView(view, R.id.add_cart_bt, "field 'mAddToCartBt'", BygButton.class);
        addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddToCartClick();
            }
        });
        // Delete notes is bound only as a click target; the fragment has no field for it and tells
        // it apart in onClick by id.
        view = Utils.findRequiredView(source, R.id.delete_notes_bt, "method 'onClick'");
        deleteNotesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * After this, every one of the 23 fields is null, so fragment code that touches them after the
     * view is destroyed will hit a NullPointerException.
     */
    @Override
    public void unbind() {
        PackageDescriptionFragment target = this.target;
        // This guard stops a second call before it tries to dereference the listener fields, which
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFitnessTagsListRv = null;
        target.mPackageNameTv = null;
        target.mPackageDescriptionTv = null;
        target.mPackageRackPriceTv = null;
        target.mPackageOfferPriceTv = null;
        target.mDurationll = null;
        target.mPackageDurationHeadingTv = null;
        target.mDurationSessionRl = null;
        target.mTypeRadioGroup = null;
        target.mTimeSpinner = null;
        target.mBatchRl = null;
        target.mNotesLayout = null;
        target.mNotesTv = null;
        target.mBatchStartDateTv = null;
        target.mBatchEndDateTv = null;
        target.mAddNotesBt = null;
        target.mTermsAndConditionsLayout = null;
        target.mTermsAndConditionsTv = null;
        target.mRackPriceLayout = null;
        target.mOfferPriceLayout = null;
        target.mPtTrainerListLayout = null;
        target.mPtTrainerListRv = null;
        target.mAddToCartBt = null;

        notesView.setOnClickListener(null);
        notesView = null;
        addNotesView.setOnClickListener(null);
        addNotesView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        deleteNotesView.setOnClickListener(null);
        deleteNotesView = null;
    }
}
