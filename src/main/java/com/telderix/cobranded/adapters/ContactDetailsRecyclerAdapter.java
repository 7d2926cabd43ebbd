/*
 * Displays gym contacts, one row per AboutGym.Contact inflated from contact_details_item, showing
 * name, email and phone with "NA" in place of an empty value. The adapter keeps the list it is
 * given and delegates creation and binding to createHolder and bindHolder. The holder is static,
 * touches no adapter state and has no click handling.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.aboutgym.AboutGym;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.ArrayList;
import java.util.List;

public class ContactDetailsRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * The initial empty list is replaced by the constructor argument, which may be null;
     * getItemCount copes with that.
     */
    private List<AboutGym.Contact> contacts = new ArrayList<>();

    public ContactDetailsRecyclerAdapter(List<AboutGym.Contact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so bindHolder is never reached with such a list.
        if (contacts != null && contacts.size() > 0) {
            return contacts.size();
        } else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((ContactDetailsRecyclerViewHolder) holder, position);
    }

    public void bindHolder(final ContactDetailsRecyclerViewHolder holder, final int position) {
        // Null entries are skipped, leaving the holder's earlier text in place.
        if (contacts.get(position) != null) {
            holder.bind(contacts.get(position));
        }
    }

    public ContactDetailsRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_details_item, parent, false);
        return new ContactDetailsRecyclerViewHolder(view);
    }

    static class ContactDetailsRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_name_tv)
        BygTextView mContactNameTv;
        @BindView(R.id.contact_email_tv)
        BygTextView mContactEmailTv;
        @BindView(R.id.contact_phone_tv)
        BygTextView mContactPhoneTv;

        public ContactDetailsRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(AboutGym.Contact contact) {
            // TextUtils.isEmpty is true for both null and "", so either shows "NA"; the same rule
            // applies to email and phone below.
            if (TextUtils.isEmpty(contact.mContactName)) {
                mContactNameTv.setText("NA");
            } else {
                mContactNameTv.setText(contact.mContactName);
            }

            if (TextUtils.isEmpty(contact.mContactEmail)) {
                mContactEmailTv.setText("NA");
            } else {
                mContactEmailTv.setText(contact.mContactEmail);
            }

            if (TextUtils.isEmpty(contact.mContactPhone)) {
                mContactPhoneTv.setText("NA");
            } else {
                mContactPhoneTv.setText(contact.mContactPhone);
            }
        }
    }
}
