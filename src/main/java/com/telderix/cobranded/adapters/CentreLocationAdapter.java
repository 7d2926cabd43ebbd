/*
 * Lists location names and lets the user pick one, highlighting the tapped name and passing the
 * chosen string to an OnLocationSelectedListener. Each holder sets its click listener once in its
 * constructor, while bind only updates the text, so one listener per holder serves every position
 * it is bound to. The adapter-wide selectedView field moves the highlight between holders: a tap
 * unselects the previous name view and selects the new one.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

import java.util.List;

public class CentreLocationAdapter extends RecyclerView.Adapter<CentreLocationAdapter.CentreLocationHolder> {

    private List<String> locations;

    private OnLocationSelectedListener listener;

    // Name view of the currently highlighted location
    private View selectedView = null;

    public CentreLocationAdapter(List<String> locations, OnLocationSelectedListener listener) {
        this.locations = locations;
        this.listener = listener;
    }


    @Override
    public CentreLocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CentreLocationHolder holder, int position) {
        this.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.locations != null ? this.locations.size() : 0;
    }


    public class CentreLocationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        BygTextView mName;

        public CentreLocationHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is ignored when the listener or the list is missing, or when getAdapterPosition() is
                    // not below the list size.
                    if (listener != null && locations !=null) {
                        if (getAdapterPosition() < locations.size()) {
                            if (selectedView != null) {
                                selectedView.setSelected(false);
                            }
                            view.findViewById(R.id.name).setSelected(true);
                            // Saved so the next tap on any row can clear this highlight.
                            selectedView = view.findViewById(R.id.name);
                            listener.onLocationSelected(locations.get(getAdapterPosition()));
                        }
                    }
                }
            });
        }

        public void bindName(String name) {
            // A null name leaves the previous text in place on a reused holder.
            if (name != null) {
                mName.setText(name);
            }
        }
    }

    /**
     * A null list or a position outside it binds nothing.
     */
    public void bind(CentreLocationHolder holder, int position) {
        if (this.locations != null && position < this.locations.size()) {
            holder.bindName(this.locations.get(position));
        }
    }

    public CentreLocationHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.centre_location_item, parent, false);
        return new CentreLocationHolder(view);
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(String location);
    }
}
