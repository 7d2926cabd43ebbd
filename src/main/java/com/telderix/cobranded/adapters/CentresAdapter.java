/*
 * Shows gym centres as rows with name and first address line, and reports a tapped row's Centre to
 * an OnCentreSelectedListener. The click listener is set once per holder and looks up the centre
 * by getAdapterPosition() in the adapter's current list at tap time. bind fills the text from that same list.
 * setCentres swaps in a new list and refreshes every row.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.model.centres.Centre;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class CentresAdapter extends RecyclerView.Adapter<CentresAdapter.CentresHolder> {

    private List<Centre> centres;

    private OnCentreSelectedListener listener;

    public CentresAdapter(List<Centre> centres, OnCentreSelectedListener listener) {
        this.centres = centres;
        this.listener = listener;
    }

    @Override
    public CentresHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CentresHolder holder, int position) {
        this.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.centres != null ? this.centres.size() : 0;
    }

    public class CentresHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address)
        TextView mAddress;

        @BindView(R.id.gym_name)
        TextView mGymName;

        public CentresHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onCentreClick(centres.get(getAdapterPosition()));
                    }
                }
            });
        }

        public void bindCentre(Centre centre) {
            // Both views are cleared first, so a reused holder shows none of the previous centre's text.
            mGymName.setText(null);
            mAddress.setText(null);
            if (centre != null) {
                if (centre.mName != null) {
                    mGymName.setText(centre.mName);
                }

                // The emptiness check guarantees a length of at least 1, so charAt(length-1)
                // always reads a real last character.
                if (centre.mAddress != null && centre.mAddress.mLine1 != null && !TextUtils.isEmpty(centre.mAddress.mLine1)) {
                    try {
                        // Drop a trailing ',' or ';' from the first address line
                        String lineOneAddress = centre.mAddress.mLine1;
                        int length = lineOneAddress.length();
                        // For example "Block A," becomes "Block A", while a lone "," is kept
                        // because its length is not above 1.
                        if (lineOneAddress.charAt(length-1) == ',' || lineOneAddress.charAt(length-1) == ';') {
                            if (length > 1) {
                                lineOneAddress = lineOneAddress.substring(0, length-1);
                            }
                        }
                        mAddress.setText(lineOneAddress);
                    } catch (Exception e) {
                        mAddress.setText(centre.mAddress.mLine1);
                    }
                }
            }
        }
    }

    public void bind(CentresHolder holder, int position) {
        if (this.centres != null && position < this.centres.size()) {
            if (this.centres.get(position) != null) {
                holder.bindCentre(this.centres.get(position));
            }
        }
    }

    /**
     * Does nothing when the new list is null. Otherwise an old list object other than the new one is
     * cleared in place before the reference is replaced, which also empties it for anyone else
     * holding that object.
     */
    public void setCentres(List<Centre> centres) {
        if (centres != null) {
            if (this.centres != null && this.centres != centres) {
                this.centres.clear();
            }
            this.centres = centres;
            this.notifyDataSetChanged();
        }
    }

    public CentresHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.centres_item, parent, false);
        return new CentresHolder(view);
    }

    public interface OnCentreSelectedListener {
        void onCentreClick(Centre centre);
    }
}
