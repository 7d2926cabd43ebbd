/*
 * Shows free-trial packages as rows with a name, a whole-number price and a checkbox, and keeps
 * each package's mIsChecked flag equal to its checkbox so that getCheckedPackages can later
 * collect the chosen Packages. Tapping a row toggles its checkbox. That fires the listener set in
 * bindItem, which writes the new state into the list element at the bound position. On rebind,
 * ViewHolder.bind reads the flag back into the checkbox, so selections survive view recycling. The
 * list is the caller's own object, held by reference, so flag changes are visible to the caller.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.freetrialpackage.FreeTrialPackage;
import com.telderix.cobranded.model.packages.Packages;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class FreeTrialPackageListRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this initial empty list with its argument, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<FreeTrialPackage> freeTrialPackages = new ArrayList<>();

    public FreeTrialPackageListRecyclerAdapter(List<FreeTrialPackage> freeTrialPackages) {
        this.freeTrialPackages = freeTrialPackages;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0; otherwise every element is one row.
        if (freeTrialPackages != null && freeTrialPackages.size() > 0) {
            return freeTrialPackages.size();
        } else
            return 0;
    }

    /**
     * Every row uses the default view type, so onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever builds
        // FreeTrialPackageListViewHolder instances.
        bindItem((FreeTrialPackageListViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The listener is installed before holder.bind on purpose. bind calls setChecked, which fires
     * whatever listener the checkbox currently has. For example, if a holder last showed row 3 and
     * is rebound to row 7 while row 7 is checked, binding first would let row 3's old listener
     * mark package 3 as checked.
     */
    public void bindItem(FreeTrialPackageListViewHolder holder, final int position) {
        // Keeps the package's checked state in sync with the checkbox
        holder.mPackageSelectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each branch returns early when the flag already matches the checkbox, so the
                // setChecked call made during bind changes nothing.
                if (buttonView.isChecked()) {
                    if (freeTrialPackages.get(position).mIsChecked) {
                        return;
                    }
                    freeTrialPackages.get(position).mIsChecked = true;
                } else {
                    if (freeTrialPackages.get(position).mIsChecked) {
                        freeTrialPackages.get(position).mIsChecked = false;
                    } else {
                        return;
                    }
                }
            }
        });

        // A null element is not bound, so the row keeps the text and checkbox state it last
        // showed.
        if (freeTrialPackages.get(position) != null) {
            holder.bind(freeTrialPackages.get(position), position);
        }

    }

    public FreeTrialPackageListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_trial_package_selection,
                        parent, false);
        return new FreeTrialPackageListViewHolder(view);
    }

    /**
     * Walks the list in order and returns a new list holding the mPackages of every flagged entry.
     * The result is empty when nothing is checked.
     */
    public ArrayList<Packages> getCheckedPackages() {
        ArrayList<Packages> checkedPackages = new ArrayList<>();
        for (FreeTrialPackage freeTrialPackage : freeTrialPackages) {
            if (freeTrialPackage.mIsChecked) {
                checkedPackages.add(freeTrialPackage.mPackages);
            }
        }
        return checkedPackages;
    }

    public class FreeTrialPackageListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.package_name_tv)
        BygTextView mPackageNameTv;

        @BindView(R.id.price_tv)
        BygTextView mPackagePriceTv;

        @BindView(R.id.package_select_checkbox)
        CheckBox mPackageSelectCheckBox;

        public FreeTrialPackageListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row flips the checkbox, which goes through the same listener
            // as a direct checkbox tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mPackageSelectCheckBox.setChecked(!mPackageSelectCheckBox.isChecked());
                }
            });
        }

        public void bind(FreeTrialPackage freeTrialPackage, int position) {
            mPackageNameTv.setText(freeTrialPackage.mPackages.mName);
            // The cast truncates the price toward zero, so a lowest price of 499.99 is shown as
            // 499.
            mPackagePriceTv.setText("Start From:  \u20B9 " + (int) freeTrialPackage.mPackages.mLowestPrice);

            Log.d("FreeTrial", "" + position);
            // Reads the flag from the adapter's list by position rather than from freeTrialPackage; from
            // bindItem both refer to the same element.
            if (freeTrialPackages.get(position).mIsChecked)
                mPackageSelectCheckBox.setChecked(true);
            else
                mPackageSelectCheckBox.setChecked(false);


        }
    }
}
