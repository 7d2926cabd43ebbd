/*
 * Shows one package passed in as a serialized PackageDescriptionResponse and turns the user's
 * choices into a cart request. The package's mType ("duration", "sessions" or "batch") decides
 * which label maps and which selected fields every later step reads. Checking a type radio button
 * fills the time spinner with that type's variants, and picking a spinner item stores the selected
 * variant and shows its prices. The add-to-cart flow then builds a CartItem from that selected
 * variant and sends it through AddCartItemPresenter. onCreate must read the argument before
 * initViews, and initViews registers the listeners before it creates the radio buttons, so the
 * first automatic check fills the spinner.
 */
package com.telderix.cobranded.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.PackageDescriptionPTTrainerAdapter;
import com.telderix.cobranded.adapters.PackageFitnessTagRecyclerAdapater;
import com.telderix.cobranded.base.BasePresenter;
import com.telderix.cobranded.cart.add.AddCartItemPresenter;
import com.telderix.cobranded.cart.add.AddCartItemView;
import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.cart.CartBatchType;
import com.telderix.cobranded.model.cart.CartDurationType;
import com.telderix.cobranded.model.cart.CartItem;
import com.telderix.cobranded.model.cart.CartSessionType;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionBatch;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionDuration;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionFitnessTags;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionResponse;
import com.telderix.cobranded.model.packagedescription.PackageDescriptionSessions;
import com.telderix.cobranded.model.packagedescription.PtTrainer;
import com.telderix.cobranded.network.ApiRequestManager;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.telderix.cobranded.utils.Logger;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PackageDescriptionFragment extends BaseFragment implements AddCartItemView {
        /**
         * Log tag for Logger calls, also used as the fragment tag for the add-to-cart and
         * date-picker dialogs shown on the child fragment manager.
         */
        private static final String TAG = "PackageDescriptionFragment";

        // dialog fragment tags
        private static final String ADD_NOTES_DIALOG_TAG = PackageDescriptionFragment.class.getSimpleName() + ".addNotesDialog";

        @BindView(R.id.package_name_tv)
        TextView mPackageNameTv;

        @BindView(R.id.package_description_tv)
        TextView mPackageDescriptionTv;

        @BindView(R.id.fitness_tags_list_rv)
        RecyclerView mFitnessTagsListRv;

        @BindView(R.id.duration_session_rl)
        RelativeLayout mDurationSessionRl;

        @BindView(R.id.duration_ll)
        LinearLayout mDurationll;

        @BindView(R.id.pt_trainer_layout)
        LinearLayout mPtTrainerListLayout;

        @BindView(R.id.pt_trainer_list_rv)
        RecyclerView mPtTrainerListRv;

        @BindView(R.id.package_duration_heading_tv)
        TextView mPackageDurationHeadingTv;

        @BindView(R.id.package_rack_price_tv)
        TextView mPackageRackPriceTv;

        /**
         * Lists the variants of the checked type; its adapter is replaced each time a different
         * type radio button is checked.
         */
        @BindView(R.id.time_spinner)
        Spinner mTimeSpinner;

        /**
         * Starts empty in the layout; addRadioButtons adds one button per type label at runtime.
         */
        @BindView(R.id.type_radio_group)
        RadioGroup mTypeRadioGroup;

        @BindView(R.id.batch_rl)
        LinearLayout mBatchRl;

        /**
         * Whether this button shows depends on the pg_integration_enable string resource, see
         * setupAddToCartButton.
         */
        @BindView(R.id.add_to_cart_bt)
        BygButton mAddToCartBt;

        @BindView(R.id.package_offer_price_tv)
        TextView mPackageOfferPriceTv;

        @BindView(R.id.rack_price_layout)
        LinearLayout mRackPriceLayout;

        @BindView(R.id.offer_price_layout)
        LinearLayout mOfferPriceLayout;

        @BindView(R.id.batch_start_date_tv)
        BygTextView mBatchStartDateTv;

        @BindView(R.id.batch_end_date_tv)
        BygTextView mBatchEndDateTv;

        @BindView(R.id.add_notes_bt)
        BygButton mAddNotesBt;

        @BindView(R.id.notes_layout)
        LinearLayout mNotesLayout;

        @BindView(R.id.notes_tv)
        BygTextView mNotesTv;

        @BindView(R.id.terms_and_conditions_layout)
        LinearLayout mTermsAndConditionsLayout;

        @BindView(R.id.terms_and_conditions_tv)
        BygTextView mTermsAndConditionsTv;

        // add item in cart request params

        private AddCartItemPresenter cartPresenter;
        /**
         * Read from the fragment arguments in onCreate; nearly every method dereferences it, so it
         * must be set before initViews runs.
         */
        private PackageDescriptionResponse packageDescriptionResponse;
        /**
         * The selected fields come in pairs, a type plus one of its variants, and only the pair
         * that matches mType is ever assigned; the others stay null.
         */
        private PackageDescriptionSessions selectedSessions;
        private PackageDescriptionDuration selectedDuration;
        private PackageDescriptionDuration.PackageDescriptionDurationVariants selectedDurationVariant;
        private PackageDescriptionSessions.PackageDescriptionSessionVariants selectedSessionVariant;
        private PackageDescriptionBatch selectedBatch;
        private PackageDescriptionBatch.PackageDescriptionBatchVariants selectedBatchVariant;
        /**
         * Holds the buttons in creation order, so a button's position in this list equals its view
         * id.
         */
        private List<RadioButton> radioButtons = new ArrayList<>();
        /**
         * Labels of the package's types, in response order; one radio button is created per entry.
         */
        private List<String> typeLabels = new ArrayList<>();
        /**
         * Maps a type label to its type object; a duplicate label keeps only the last type put
         * under it, though each duplicate still gets its own button.
         */
        private HashMap<String, PackageDescriptionDuration> durationsByLabel = new HashMap<>();
        private HashMap<String, PackageDescriptionSessions> sessionsByLabel = new HashMap<>();
        private HashMap<String, PackageDescriptionBatch> batchesByLabel = new HashMap<>();
        /**
         * Keyed by the exact text shown in the spinner; entries are added each time a type is
         * checked and never removed, while lookups only use labels the spinner currently shows.
         */
        private HashMap<String, PackageDescriptionDuration.PackageDescriptionDurationVariants> durationVariantsByLabel = new HashMap<>();
        private HashMap<String, PackageDescriptionSessions.PackageDescriptionSessionVariants> sessionVariantsByLabel = new HashMap<>();
        private HashMap<String, PackageDescriptionBatch.PackageDescriptionBatchVariants> batchVariantsByLabel = new HashMap<>();

        /**
         * Text entered through the notes dialog; null or empty means no notes are shown.
         */
        private String notes;
        /**
         * Last notes dialog shown, kept so setNotes can dismiss it.
         */
        private AddNotesDialogFragment addNotesDialog;

        /**
         * Adds the selected duration variant's length to startDate using the device's default
         * Calendar. For unit "months" with mValue 3, the result is three calendar months later;
         * Calendar.add clamps the day, so the 31st becomes the last day of a shorter month.
         */
        private long durationEndTime(String unit, long startDate) {

                Calendar calendar = Calendar.getInstance();
                long endDate;

                // The unit is matched case-insensitively and in singular or plural form.
                if("months".equalsIgnoreCase(unit) || "month".equalsIgnoreCase(unit)) {
                        calendar.setTimeInMillis(startDate);
                        calendar.add(Calendar.MONTH, selectedDurationVariant.mDuration.mValue);

                } else if("days".equalsIgnoreCase(unit) || "day".equalsIgnoreCase(unit)) {
                        calendar.setTimeInMillis(startDate);
                        calendar.add(Calendar.DAY_OF_MONTH, selectedDurationVariant.mDuration.mValue);
                }

                // Only the "month" and "day" unit forms set the calendar from startDate, so the
                // result depends on the unit string matching one of them.
                endDate = calendar.getTimeInMillis();

                return endDate;
        }

        /**
         * Creates a new fragment for the given package description.
         * @param data : package description shown by the fragment
         * @return PackageDescriptionFragment object
         */
        public static PackageDescriptionFragment newInstance(PackageDescriptionResponse data) {

                // Bundles the response under "packageDescription", the same key onCreate reads
                // back, so both strings must stay in step.
                PackageDescriptionFragment fragment = new PackageDescriptionFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("packageDescription", data);
                fragment.setArguments(bundle);

                return fragment;
        }

        /**
         * Shows the offer price row only when it differs from the rack price. For rack 1000 and
         * offer 1000 only "₹ 1000" is shown; for rack 1200 and offer 999 both rows are filled.
         */
        private void setPrices(int rackPrice, int offerPrice) {

                if(rackPrice == offerPrice) {

                        mOfferPriceLayout.setVisibility(View.GONE);
                        mPackageRackPriceTv.setText("₹ " + rackPrice);
                } else {

                        mOfferPriceLayout.setVisibility(View.VISIBLE);
                        mPackageRackPriceTv.setText("₹ " + rackPrice);
                        mPackageOfferPriceTv.setText("₹ " + offerPrice);
                }
        }

        /**
         * Shows the trainers in a horizontal, non-reversed list.
         */
        private void setupPtTrainers(List<PtTrainer> ptTrainersList) {

                PackageDescriptionPTTrainerAdapter adapter = new PackageDescriptionPTTrainerAdapter(ptTrainersList, getActivity());
                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                mPtTrainerListRv.setLayoutManager(llm);
                mPtTrainerListRv.setAdapter(adapter);
        }

        /**
         * Same calendar arithmetic as durationEndTime, but reads the length from the selected
         * session variant, so it must run after a session variant has been chosen in the spinner.
         */
        private long sessionEndTime(String unit, long startDate) {

                Calendar calendar = Calendar.getInstance();
                long endDate;

                if("months".equalsIgnoreCase(unit) || "month".equalsIgnoreCase(unit)) {
                        calendar.setTimeInMillis(startDate);
                        calendar.add(Calendar.MONTH, selectedSessionVariant.mDuration.mValue);

                } else if("days".equalsIgnoreCase(unit) || "day".equalsIgnoreCase(unit)) {
                        calendar.setTimeInMillis(startDate);
                        calendar.add(Calendar.DAY_OF_MONTH, selectedSessionVariant.mDuration.mValue);
                }

                endDate = calendar.getTimeInMillis();

                return endDate;
        }
        private void setupAddToCartButton() {

                // The feature flag is a string resource compared case-insensitively with "YES";
                // any other value hides the button.
                if(getString(R.string.pg_integration_enable).equalsIgnoreCase("YES")){
                        mAddToCartBt.setVisibility(View.VISIBLE);
                }else{
                        mAddToCartBt.setVisibility(View.GONE);

                }
        }
        private void setupTimeSpinner(List<String> spinnerList) {
                // The list is turned into an Object array, so the spinner hands back the same
                // String objects that onItemSelected then casts and uses as map keys.
                ArrayAdapter<Object> spinnerArrayAdapter = new ArrayAdapter(getActivity(), R.layout.multiline_spinner_item ,spinnerList.toArray());
                spinnerArrayAdapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item);
                mTimeSpinner.setAdapter(spinnerArrayAdapter);
        }

        private void setupPtTrainerLayout() {

                // mIsPt is checked for null first, so a missing flag hides the trainer section
                // instead of failing on unboxing.
                if(packageDescriptionResponse.mPackageDescription.mIsPt != null && packageDescriptionResponse.mPackageDescription.mIsPt) {

                        if(packageDescriptionResponse.mPackageDescription.mPtTrainerList != null && packageDescriptionResponse.mPackageDescription.mPtTrainerList.size() > 0) {

                                List<PtTrainer> ptTrainersList = packageDescriptionResponse.mPackageDescription.mPtTrainerList;
                                mPtTrainerListLayout.setVisibility(View.VISIBLE);
                                setupPtTrainers(ptTrainersList);
                                // Returning here skips the final GONE; every other path, such as a
                                // non-PT package or an empty trainer list, falls through and hides
                                // the section.
                                return;
                        }
                }

                mPtTrainerListLayout.setVisibility(View.GONE);
        }

        /**
         * Appends each session type label and maps it to its session object, then creates the
         * radio buttons; the first button gets checked at that point, which fills the spinner.
         */
        private void populateSessions(List<PackageDescriptionSessions> packageDescriptionSessionsList) {

                for(int i = 0; i < packageDescriptionSessionsList.size(); i++) {

                        String sessionType = packageDescriptionSessionsList.get(i).mSessionType;
                        typeLabels.add(sessionType);
                        sessionsByLabel.put(sessionType, packageDescriptionSessionsList.get(i));
                }

                addRadioButtons();
        }

        /**
         * Called from initViews, so getPresenter returns null until then.
         */
        private void createPresenter() {

                cartPresenter = new AddCartItemPresenter(new ApiRequestManager(getActivity()), this);
        }

        private void showTerms(String termsAndConditions){
                System.out.println("dat:" + termsAndConditions);
                // TextUtils.isEmpty treats null and "" alike, so either one hides the terms
                // section.
                if (TextUtils.isEmpty(termsAndConditions)) {
                        mTermsAndConditionsLayout.setVisibility(View.GONE);
                } else {
                        mTermsAndConditionsLayout.setVisibility(View.VISIBLE);
                        mTermsAndConditionsTv.setText(termsAndConditions);
                }

        }

        /**
         * Same flow as populateSessions, keyed by mDurationType.
         */
        private void populateDurations(List<PackageDescriptionDuration> packageDescriptionDurationList) {

                for(int i = 0; i < packageDescriptionDurationList.size(); i++) {
                        String durationType = packageDescriptionDurationList.get(i).mDurationType;
                        typeLabels.add(durationType);
                        durationsByLabel.put(durationType, packageDescriptionDurationList.get(i));
                }


                addRadioButtons();
        }

        /**
         * Same flow as populateSessions, keyed by mBatchType.
         */
        private void populateBatches(List<PackageDescriptionBatch> packageDescriptionBatchList) {

                for(int i = 0; i < packageDescriptionBatchList.size(); i++) {
                        String batchType = packageDescriptionBatchList.get(i).mBatchType;
                        typeLabels.add(batchType);
                        batchesByLabel.put(batchType, packageDescriptionBatchList.get(i));
                }

                addRadioButtons();
        }

        private void setupFitnessTags(List<PackageDescriptionFitnessTags> fitnessTagList) {

                PackageFitnessTagRecyclerAdapater adapter = new PackageFitnessTagRecyclerAdapater(fitnessTagList);
                // Lays tags out left to right with wrapping; vertical scrolling is turned off so
                // the list grows to fit all tags instead of scrolling on its own.
                FlowLayoutManager flowLayoutManager = new FlowLayoutManager() {
                        @Override
                        public boolean canScrollVertically() {
                                return false;
                        }
                };

                // Auto-measure lets the RecyclerView size itself from its content, which the
                // non-scrolling flow layout needs in order to show every row.
                flowLayoutManager.setAutoMeasureEnabled(true);
                mFitnessTagsListRv.setLayoutManager(flowLayoutManager);
                mFitnessTagsListRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Every tag gets 10 pixels above and below and 15 to its right,
                                // overriding whatever the superclass set.
                                outRect.set(0, 10, 15, 10);
                        }
                });

                mFitnessTagsListRv.setAdapter(adapter);
        }

        /**
         * Both listeners write the selected fields read later by addToCart and
         * showAddToCartDialog, so they must be registered before addRadioButtons calls check(0).
         */
        private void setupListeners() {
                mTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Finds the checked button by comparing ids; since ids equal list
                                // positions, the match is the button at index checkedId.
                                for(int i = 0; i < radioButtons.size(); i++) {
                                        RadioButton button = radioButtons.get(i);
                                        if(button.getId() == checkedId){

                                                String label = button.getText().toString();
                                                String packageType = packageDescriptionResponse.mPackageDescription.mType;

                                                if("duration".equals(packageType)) {
                                                        selectedDuration = durationsByLabel.get(label);
                                                        // Package-level terms win; a type's own
                                                        // mVariantTerms are shown only when the package has
                                                        // none. The same rule repeats for sessions and
                                                        // batches.
                                                        if(TextUtils.isEmpty(packageDescriptionResponse.mPackageDescription.mTerms))
                                                                showTerms(selectedDuration.mVariantTerms);
                                                        else
                                                                showTerms(packageDescriptionResponse.mPackageDescription.mTerms);
                                                        List<PackageDescriptionDuration.PackageDescriptionDurationVariants> variantList = selectedDuration.mVariantsList;
                                                        List<String> timeOptionList = new ArrayList<>();
                                                        // Each variant's display text becomes both the
                                                        // spinner label and its map key, so two variants
                                                        // with equal text share one entry.
                                                        for(int j = 0; j < variantList.size(); j++) {
                                                                PackageDescriptionDuration.PackageDescriptionDurationVariants variants = variantList.get(j);
                                                                String timeOption = variants.mDisplayDuration;
                                                                durationVariantsByLabel.put(timeOption, variants);
                                                                timeOptionList.add(timeOption);
                                                        }

                                                        setupTimeSpinner(timeOptionList);
                                                } else if("sessions".equals(packageType)) {
                                                        selectedSessions = sessionsByLabel.get(label);

                                                        if(TextUtils.isEmpty(packageDescriptionResponse.mPackageDescription.mTerms))
                                                                showTerms(selectedSessions.mVariantTerms);
                                                        else
                                                                showTerms(packageDescriptionResponse.mPackageDescription.mTerms);

                                                        List<PackageDescriptionSessions.PackageDescriptionSessionVariants> variantList = selectedSessions.mVarientsList;
                                                        List<String> timeOptionList = new ArrayList<>();
                                                        for(int j = 0; j < variantList.size(); j++) {
                                                                PackageDescriptionSessions.PackageDescriptionSessionVariants variants = variantList.get(j);
                                                                // A label joins the display duration and class
                                                                // count, e.g. "3 Months" and 12 give "3 Months - 12
                                                                // sessions".
                                                                String timeOption = variants.mDisplayDuration + " - " + variants.mClassCount + " sessions";
                                                                sessionVariantsByLabel.put(timeOption, variants);
                                                                timeOptionList.add(timeOption);
                                                        }

                                                        setupTimeSpinner(timeOptionList);
                                                } else if("batch".equals(packageType)) {
                                                        selectedBatch = batchesByLabel.get(label);
                                                        if(TextUtils.isEmpty(packageDescriptionResponse.mPackageDescription.mTerms))
                                                                showTerms(selectedBatch.mVariantTerms);
                                                        else
                                                                showTerms(packageDescriptionResponse.mPackageDescription.mTerms);
                                                        List<PackageDescriptionBatch.PackageDescriptionBatchVariants> variantList = selectedBatch.mVariantsList;
                                                        List<String> timeOptionList = new ArrayList<>();
                                                        for(int j = 0; j < variantList.size(); j++) {
                                                                PackageDescriptionBatch.PackageDescriptionBatchVariants variants = variantList.get(j);
                                                                // A batch label is the optional variant name on its
                                                                // own line, then the start and end times in "dd MMM,
                                                                // yyyy" form inside parentheses; with an empty name
                                                                // only the bracketed range remains.
                                                                String timeOption = ( TextUtils.isEmpty(variants.mVariantName)? (""):(variants.mVariantName+ System.lineSeparator())) + "( " + DateUtils.format("dd MMM, yyyy", variants.mBatchStartDateTime) + " - " + DateUtils.format("dd MMM, yyyy", variants.mBatchEndDateTime) + " )";
                                                                batchVariantsByLabel.put(timeOption, variants);
                                                                timeOptionList.add(timeOption);
                                                        }

                                                        setupTimeSpinner(timeOptionList);
                                                }


                                                // Stops after the matching button, since ids are
                                                // unique within the group.
                                                break;
                                        }
                                }
                        }
                });

                // The spinner reports its first item once a new adapter is laid out, so each type
                // change also selects a variant and refreshes the prices.
                mTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                String packageType = packageDescriptionResponse.mPackageDescription.mType;
                                int rackPrice = 0, offerPrice = 0;

                                // The selected item is the label string itself, used as the key
                                // into the variant map for the current type.
                                String timeInterval = (String)parent.getSelectedItem();
                                if("duration".equals(packageType)) {
                                        selectedDurationVariant = durationVariantsByLabel.get(timeInterval);
                                        // The (int) casts truncate toward zero; the offer row
                                        // shows the taxed price, not mOfferPrice.
                                        rackPrice = (int)selectedDurationVariant.mRackPrice;
                                        offerPrice = (int)selectedDurationVariant.mTaxedPrice;
                                } else if("sessions".equals(packageType)) {
                                        selectedSessionVariant = sessionVariantsByLabel.get(timeInterval);
                                        rackPrice = (int)selectedSessionVariant.mRackPrice;
                                        offerPrice = (int)selectedSessionVariant.mTaxedPrice;
                                } else if("batch".equals(packageType)) {
                                        selectedBatchVariant = batchVariantsByLabel.get(timeInterval);
                                        rackPrice = (int)selectedBatchVariant.mRackPrice;
                                        offerPrice = (int)selectedBatchVariant.mTaxedPrice;
                                } else {
                                        // An unknown package type leaves the prices as they were.
                                        return;
                                }

                                setPrices(rackPrice, offerPrice);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                });
        }

        /**
         * Sets the section heading for the package type and fills the radio group; an unrecognised
         * type leaves both unchanged and no buttons are created.
         */
        private void setupTypeOptions() {

                String packageType = packageDescriptionResponse.mPackageDescription.mType;

                if("duration".equals(packageType)) {
                        mPackageDurationHeadingTv.setText(getActivity().getString(R.string.duration));
                        List<PackageDescriptionDuration> packageDescriptionDurationList =
                                packageDescriptionResponse.mPackageDescription.mPackageDescriptionDurationList;
                        populateDurations(packageDescriptionDurationList);
                } else if("sessions".equals(packageType)) {
                        mPackageDurationHeadingTv.setText(getActivity().getString(R.string.session));
                        List<PackageDescriptionSessions> packageDescriptionSessionsList =
                                packageDescriptionResponse.mPackageDescription.mPackageDescriptionSessionList;
                        populateSessions(packageDescriptionSessionsList);
                } else if("batch".equals(packageType)) {
                        mPackageDurationHeadingTv.setText(getActivity().getString(R.string.batch));
                        List<PackageDescriptionBatch> packageDescriptionBatchList =
                                packageDescriptionResponse.mPackageDescription.mPackageDescriptionBatchList;
                        populateBatches(packageDescriptionBatchList);
                }
        }

        /**
         * Builds one button per entry in typeLabels with ids 0 to n-1, e.g. three labels give ids
         * 0, 1 and 2. Because the loop walks the whole list, a second populate call would add
         * every earlier label again.
         */
        private void addRadioButtons() {

                if(typeLabels != null && typeLabels.size() > 0) {

                        for(int radioButtonCount = 0; radioButtonCount < typeLabels.size(); radioButtonCount++){

                                RadioButton button = new RadioButton(getActivity());
                                button.setId(radioButtonCount);
                                button.setText(typeLabels.get(radioButtonCount));
                                radioButtons.add(button);
                                mTypeRadioGroup.addView(button);
                        }

                        // Checks the first button, which fires the checked-change listener and
                        // fills the spinner for the first type.
                        mTypeRadioGroup.check(0);
                }
        }

        /**
         * Replaces any notes dialog already under ADD_NOTES_DIALOG_TAG with a new one seeded with
         * the current notes; any exception is only logged.
         */
        private void showAddNotesDialog() {

                try {

                        Fragment oldFragment = getChildFragmentManager().findFragmentByTag(ADD_NOTES_DIALOG_TAG);

                        if (oldFragment != null) {

                                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                transaction.remove(oldFragment);
                                transaction.commitAllowingStateLoss();
                                // Runs the removal at once, so the old dialog is gone before the
                                // new one is added under the same tag.
                                getChildFragmentManager().executePendingTransactions();
                        }

                        // Create and show the dialog.
                        addNotesDialog = AddNotesDialogFragment.newInstance(notes);
                        // Keeps a reference so setNotes can dismiss this dialog.
                        addNotesDialog.show(getChildFragmentManager(), ADD_NOTES_DIALOG_TAG);
                } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                }
        }

        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup parent, final Bundle savedInstanceState) {

                // Inflated without attaching to the parent; the base class decides where the view
                // goes.
                View view = inflater.inflate(R.layout.package_description, parent, false);
                return view;
        }

        @Override
        protected BasePresenter getPresenter() {

                // Stays null until createPresenter runs inside initViews.
                return cartPresenter;
        }

        /**
         * make add to cart request
         */
        public void addToCart(long startDate) {

                // Any exception, such as a null selected variant, is caught below and shown as a
                // generic error toast instead of sending a request.
                try {

                        // Object with request params
                        CartItem item = new CartItem();
                        // Package-level fields are copied the same way for every package type;
                        // only the priced part below depends on mType.
                        item.mIsPt = packageDescriptionResponse.mPackageDescription.mIsPt;
                        item.mName = packageDescriptionResponse.mPackageDescription.mName;
                        item.mId = packageDescriptionResponse.mPackageDescription.mId;
                        item.mType = packageDescriptionResponse.mPackageDescription.mType;
                        item.mTerms = packageDescriptionResponse.mPackageDescription.mTerms;
                        item.mTaxList = packageDescriptionResponse.mPackageDescription.mTaxList;
                        // Stamps the item with the current time in milliseconds.
                        item.mAddedAt = new Date().getTime();
                        item.mLoyaltyPoints = packageDescriptionResponse.mPackageDescription.mLoyaltyPoints;
                        item.mLoyaltyAmount = packageDescriptionResponse.mPackageDescription.mLoyaltyAmount;

                        String packageType = packageDescriptionResponse.mPackageDescription.mType;
                        long endDate = 0;

                        if("duration".equals(packageType)) {

                                // For duration and session packages the sub-total equals the
                                // variant's offer price, not its taxed price.
                                item.mOfferPrice = selectedDurationVariant.mOfferPrice;

                                CartDurationType cartDurationType = new CartDurationType();
                                cartDurationType.mUpdatedDate = selectedDurationVariant.mUpdatedDate;
                                cartDurationType.mCreatedDate = selectedDurationVariant.mCreatedDate;
                                cartDurationType.mRackPrice = selectedDurationVariant.mRackPrice;
                                cartDurationType.mOfferPrice = selectedDurationVariant.mOfferPrice;
                                cartDurationType.mTaxedPrice = selectedDurationVariant.mTaxedPrice;
                                cartDurationType.mDuration = selectedDurationVariant.mDuration;
                                cartDurationType.mDurationPackageId = selectedDurationVariant.mVariantDurationPackageId;
                                cartDurationType.mType = selectedDuration.mDurationType;
                                item.mSubTotal = selectedDurationVariant.mOfferPrice;
                                cartDurationType.mId = selectedDurationVariant.mVariantId;

                                item.mCartDurationType = cartDurationType;
                                item.mStartDate = startDate;
                                // The end date is worked out from the chosen start date and the
                                // variant's length, e.g. unit "days" with mValue 30 gives
                                // startDate plus 30 days.
                                endDate = durationEndTime(selectedDurationVariant.mDuration.mUnit, startDate);
                                item.mEndDate = endDate;

                        } else if("sessions".equals(packageType)) {

                                item.mOfferPrice = selectedSessionVariant.mOfferPrice;

                                CartSessionType cartSessionType = new CartSessionType();

                                cartSessionType.mUpdatedDate = selectedSessionVariant.mUpdatedDate;
                                cartSessionType.mCreatedDate = selectedSessionVariant.mCreatedDate;
                                cartSessionType.mRackPrice = selectedSessionVariant.mRackPrice;
                                cartSessionType.mOfferPrice = selectedSessionVariant.mOfferPrice;
                                cartSessionType.mTaxedPrice = selectedSessionVariant.mTaxedPrice;
                                cartSessionType.mDuration = selectedSessionVariant.mDuration;
                                cartSessionType.mSessionPackageId = selectedSessionVariant.mVariantSessionPackageId;
                                cartSessionType.mType = selectedSessions.mSessionType;
                                cartSessionType.mId = selectedSessionVariant.mVariantId;
                                cartSessionType.mClassCount = selectedSessionVariant.mClassCount;

                                item.mSubTotal = selectedSessionVariant.mOfferPrice;

                                item.mCartSessionType = cartSessionType;
                                item.mStartDate = startDate;
                                // Needs selectedSessionVariant, which the spinner sets, for both
                                // the unit and the length.
                                endDate = sessionEndTime(selectedSessionVariant.mDuration.mUnit, startDate);
                                item.mEndDate = endDate;

                        } else if("batch".equals(packageType)) {

                                item.mOfferPrice = selectedBatchVariant.mOfferPrice;

                                CartBatchType cartBatchType = new CartBatchType();
                                cartBatchType.mRackPrice = selectedBatchVariant.mRackPrice;
                                cartBatchType.mOfferPrice = selectedBatchVariant.mOfferPrice;
                                cartBatchType.mTaxedPrice = selectedBatchVariant.mTaxedPrice;
                                cartBatchType.mBatchStartDate = selectedBatchVariant.mBatchStartDateTime;
                                cartBatchType.mBatchEndDate = selectedBatchVariant.mBatchEndDateTime;
                                cartBatchType.mId = selectedBatchVariant.mVariantId;
                                cartBatchType.mInstructorsList = selectedBatchVariant.mInstructorsList;

                                item.mSubTotal = selectedBatchVariant.mOfferPrice;

                                item.mCartBatchType = cartBatchType;
                                // Batches ignore the startDate argument and use the batch's own
                                // start and end times.
                                item.mEndDate = selectedBatchVariant.mBatchEndDateTime;
                                item.mStartDate = selectedBatchVariant.mBatchStartDateTime;
                        }

                        // The result comes back through onItemAdded.
                        cartPresenter.addItem(item);
                } catch (Exception e) {
                        // Logs the message and tells the user the request failed; no cart request
                        // is made.
                        Logger.d(TAG, e.getMessage());
                        showToast(getActivity().getString(R.string.error_message));
                }
        }

        @Override
        public void initViews(Bundle savedInstanceState) {
                // A null description is shown as "NA"; an empty string is shown as it is.
                mPackageNameTv.setText(packageDescriptionResponse.mPackageDescription.mName);
                if(packageDescriptionResponse.mPackageDescription.mDescription!=null)
                mPackageDescriptionTv.setText(packageDescriptionResponse.mPackageDescription.mDescription);
                else
                mPackageDescriptionTv.setText("NA");

                // The tag list is set up only when tags exist; otherwise the RecyclerView stays
                // without an adapter.
                if(packageDescriptionResponse.mPackageDescription.mFitnessTags != null && packageDescriptionResponse.mPackageDescription.mFitnessTags.size() > 0) {
                        setupFitnessTags(packageDescriptionResponse.mPackageDescription.mFitnessTags);
                }
                // Listeners go first because setupTypeOptions checks the first radio button, and
                // that check must fill the spinner.
                setupListeners();
                setupTypeOptions();
                createPresenter();
                setupPtTrainerLayout();
                setupAddToCartButton();
        }
         /**
          * Receives text from the notes dialog, closes that dialog, and swaps the add button for
          * the notes view when the text is non-empty.
          */
         public void setNotes(String notes) {
                 this.notes = notes;

                 // Dismisses whichever notes dialog was last shown, even if it is already closed.
                 if(addNotesDialog != null) {
                         addNotesDialog.dismiss();
                 }
                 if(!TextUtils.isEmpty(this.notes)) {
                         mAddNotesBt.setVisibility(View.GONE);
                         mNotesLayout.setVisibility(View.VISIBLE);
                         mNotesTv.setText(this.notes);
                 } else {
                         mAddNotesBt.setVisibility(View.VISIBLE);
                         mNotesLayout.setVisibility(View.GONE);
                 }
         }
        /**
         * Builds a confirmation dialog from the selected variant: display duration and offer price
         * for durations and sessions, and the formatted batch end time as the time text for
         * batches.
         */
        public void showAddToCartDialog(Date startDate) {

                String packageName = packageDescriptionResponse.mPackageDescription.mName;
                String packageType = packageDescriptionResponse.mPackageDescription.mType;
                String packageTime = "";
                int packagePrice = 0;

                if("duration".equals(packageType)) {
                        packageTime = selectedDurationVariant.mDisplayDuration;
                        packagePrice = (int)selectedDurationVariant.mOfferPrice;
                } else if("sessions".equals(packageType)) {
                        packageTime = selectedSessionVariant.mDisplayDuration;
                        packagePrice = (int)selectedSessionVariant.mOfferPrice;
                } else if("batch".equalsIgnoreCase(packageType)) {
                        packagePrice = (int)selectedBatchVariant.mOfferPrice;
                        // For a batch the time shown is its end date in "dd MMM, yyyy" form.
                        packageTime = DateUtils.format("dd MMM, yyyy", selectedBatchVariant.mBatchEndDateTime);
                }

                // The price is passed as text; the (int) cast drops any fraction first.
                AddToCartDialog dialog = AddToCartDialog.newInstance(packageName, packageTime, startDate.getTime(), packageType, "" + packagePrice);

                dialog.show(getChildFragmentManager().beginTransaction(), TAG);
        }

        @Override
        public void refreshData(Bundle savedInstanceState) {

        }

        @Override
        public void showProgress() {
                super.showProgress();
        }

        @Override
        public void onItemAdded(boolean status) {

                // On success the host activity is closed, so this fragment goes away with it.
                if(status) {
                        showToast(getActivity().getString(R.string.added_into_cart));
                        getActivity().finish();
                } else {
                        showToast(getActivity().getString(R.string.error_message));
                }
        }

        @Override
        public void hideProgress() {
                super.hideProgress();
        }

        /**
         * Add-notes and tapping existing notes both open the dialog; delete clears the notes and
         * restores the add button.
         */
        @OnClick
        void onClick(View view) {

                switch (view.getId()) {

                        case R.id.add_notes_bt:
                        case R.id.notes_tv:
                                showAddNotesDialog();
                                break;

                        case R.id.delete_notes_bt:
                                // Only the field and visibility change; mNotesTv keeps its old
                                // text until setNotes runs again.
                                notes = null;
                                mNotesLayout.setVisibility(View.GONE);
                                mAddNotesBt.setVisibility(View.VISIBLE);
                                break;
                }
        }
        @OnClick
        void onAddToCartClick() {

                // A logged-out user gets the login prompt and no cart dialog.
                if(DateUtils.isLoggedOut(preferences)) {

                        showLoginRequiredDialog();
                } else {

                        final String packageType = packageDescriptionResponse.mPackageDescription.mType;

                        // Batches have a fixed start, so the confirmation opens at once with the
                        // batch start time; other types first ask for a start date.
                        if("batch".equals(packageType)){
                                long dateFromTimeStamp = selectedBatchVariant.mBatchStartDateTime;
                                Date startDate = new Date(dateFromTimeStamp);

                                showAddToCartDialog(startDate);
                        }else{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                // The picker is told the purpose "add_to_cart_start_date" and the
                                // package type.
                                EventDatePickerFragment dialog = EventDatePickerFragment.newInstance("add_to_cart_start_date", packageType);
                                dialog.show(ft, TAG);
                        }

                }
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                try {

                        // Reads the argument stored by newInstance; on a ClassCastException the
                        // error is logged and the field stays null.
                        packageDescriptionResponse = (PackageDescriptionResponse) getArguments().getSerializable("packageDescription");
                } catch(ClassCastException e) {

                        Logger.e(TAG, e.toString());
                }
        }
}
