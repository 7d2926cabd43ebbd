/*
 * Shows profile choices as selectable text rows, in either single-select or multi-select mode.
 * RecyclerView creates rows through createProfileViewHolder and fills them through bindItem, which
 * passes the item and its position to the holder's bind. Each bind sets the text, mirrors the
 * item's isChecked flag as the view's selected state and installs a click handler. A click changes
 * the isChecked flags in userProfileItems, then notifyDataSetChanged rebinds every row so the
 * selected states are refreshed.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.useraccount.UserProfileDataModel;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class AccountUserProfileDataAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list passed to the constructor, not a copy, so isChecked changes made by clicks
     * are visible to the caller through that same list.
     */
    public List<UserProfileDataModel> userProfileItems = new ArrayList<>();
    private View selectedView = null;
    private int selectedPosition = 0;

    private boolean multiSelect; // If true, several items can be checked at once

    public AccountUserProfileDataAdapter(List<UserProfileDataModel> items, boolean multiSelect) {
        this.userProfileItems = items;
        this.multiSelect = multiSelect;
    }


    @Override
    public int getItemCount() {
        // No null check here, so the constructor must receive a list.
        return userProfileItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProfileViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AccountUserProfileDataViewHolder) holder, position);
    }

    public void bindItem(AccountUserProfileDataViewHolder holder, int position) {
        holder.bind(userProfileItems.get(position), position);
    }

    public AccountUserProfileDataViewHolder createProfileViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_user_profile_data_item, parent, false);
        return new AccountUserProfileDataViewHolder(view);
    }


    public class AccountUserProfileDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name_tv)
        BygTextView mNameTv;


        public AccountUserProfileDataViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        public void bind(final UserProfileDataModel item, final int position) {

            // The text and the selected state are set on every bind, so a recycled row shows the
            // new item's name and flag.
            mNameTv.setText(item.name);

            // The selected state of mNameTv follows item.isChecked, which is how a checked item is
            // shown.
            mNameTv.setSelected(item.isChecked);

            // A new listener is installed on each bind, capturing this item and position, and
            // replaces the one from the row's previous binding.
            mNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (multiSelect) {

                        // In multi-select mode only the tapped item flips: checked becomes
                        // unchecked and unchecked becomes checked, while the other items keep
                        // their flags.
                        if (item.isChecked) {
                            userProfileItems.get(position).isChecked = false;
                        } else {
                            userProfileItems.get(position).isChecked = true;
                        }

                        // Stores item back at the same index; it is the object bound at that
                        // position.
                        userProfileItems.set(position, item);

                    } else {
                        // In single-select mode the tapped index becomes the only checked item.
                        // With three items, index 0 checked and index 2 tapped, indexes 0 and 1
                        // end false and index 2 ends true.
                        for (int j = 0; j < userProfileItems.size(); j++) {
                            if (position == j) {
                                userProfileItems.get(j).isChecked = true;
                            } else {
                                userProfileItems.get(j).isChecked = false;
                            }
                        }
                    }

                    // Rebinds every row, so each mNameTv's selected state is read again from the
                    // flags and each click handler is reinstalled.
                    notifyDataSetChanged();
                }
            });
        }
    }

}
