/*
 * Shows a list of CartItem objects as rows with name, price and start date, and passes each row's
 * delete and edit taps to an OnCartActionListener. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to inflateViewHolder and bind. bind passes the position to the
 * holder, which reads the shared cartItems list directly. A delete tap saves its row in
 * selectedPosition before telling the listener, and removeSelectedItem later removes exactly that
 * index, so it belongs after a delete request.
 */
package com.telderix.cobranded.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.cart.CartItem;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CartRecyclerAdapter extends RecyclerView.Adapter<CartRecyclerAdapter.CartViewHolder> {

    /**
     * The constructor replaces this default with the caller's list reference, so the adapter reads
     * and removes from the caller's own list object.
     */
    private List<CartItem> cartItems = new ArrayList<>();

    private OnCartActionListener listener;

    // Position of the item whose delete was last requested
    private int selectedPosition;

    public CartRecyclerAdapter(List<CartItem> cartItems,
                               OnCartActionListener listener) {
        this.cartItems = cartItems;
        this.listener = listener;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        this.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    /**
     * Positions past the end, or any position on an empty list, bind nothing, so the holder keeps
     * whatever text it last showed.
     */
    public void bind(CartViewHolder holder, int position) {
        if (this.cartItems.size() > 0) {
            if (position <= (this.cartItems.size()-1)) {
                holder.bindItem(position);
            }
        }
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name_tv)
        BygTextView mPackageNameTv;

        @BindView(R.id.item_date_tv)
        BygTextView mStartDateTv;

        @BindView(R.id.package_price_tv)
        BygTextView mPackagePriceTv;

        @BindView(R.id.delete_package_tv)
        BygTextView mDeletePackageTv;

        @BindView(R.id.edit_package_tv)
        BygTextView mEditPackageTv;

        public CartViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * The click listeners below capture this position and item, so a tap refers to the row as
         * it was when it was last bound.
         */
        public void bindItem(int position) {
            final CartItem item = cartItems.get(position);

            mPackageNameTv.setText(item.mName);

            // The first non-zero offer price among duration, session and batch types wins
            int amount = 0;
            // The cast truncates, so a duration offer of 0.0 and a session offer of 1499.99 skips
            // the first branch and shows 1499. The final branch uses the item's own mOfferPrice
            // even when that is 0.0.
            if (item.mCartDurationType != null && item.mCartDurationType.mOfferPrice != 0.0) {
                amount = (int)item.mCartDurationType.mOfferPrice;
                mPackagePriceTv.setText("\u20B9 "+amount);
            } else if (item.mCartSessionType != null && item.mCartSessionType.mOfferPrice != 0.0) {
                amount = (int)item.mCartSessionType.mOfferPrice;
                mPackagePriceTv.setText("\u20B9 "+amount);
            } else if (item.mCartBatchType != null && item.mCartBatchType.mOfferPrice != 0.0) {
                amount = (int)item.mCartBatchType.mOfferPrice;
                mPackagePriceTv.setText("\u20B9 "+amount);
            } else {
                amount = (int)item.mOfferPrice;
                mPackagePriceTv.setText("\u20B9 "+amount);
            }

            // The start date goes through DateUtils.formatDate with the dd MMM, yyyy pattern and
            // gets a label in front.
            String formattedDate = DateUtils.formatDate("dd MMM, yyyy", item.mStartDate);
            mStartDateTv.setText("Start date: " + formattedDate);

            mDeletePackageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is saved before the listener is called so that removeSelectedItem, if
                    // called in response, removes this row's index.
                    selectedPosition = position;
                    listener.onCartItemDeleteRequested(item);
                }
            });

            mEditPackageTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showEditItemDialog(item);
                }
            });
        }
    }

    public CartViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_layout, parent, false);
        return new CartViewHolder(view);
    }

    /**
     * Removes the index saved by the last delete tap. If the list is then empty, it calls
     * onCartEmpty and skips notifyDataSetChanged; otherwise every row is refreshed. With no
     * earlier delete tap, selectedPosition is still 0, so index 0 is removed.
     */
    public void removeSelectedItem() {
        this.cartItems.remove(selectedPosition);
        if (cartItems.size() == 0) {
            listener.onCartEmpty();
        } else {
            this.notifyDataSetChanged();
        }
    }

    /**
     * All three callbacks are invoked with no null check, so the listener passed to the
     * constructor must be non-null.
     */
    public interface OnCartActionListener {
        void onCartItemDeleteRequested(CartItem item);
        void showEditItemDialog(CartItem item);
        void onCartEmpty();
    }
}
