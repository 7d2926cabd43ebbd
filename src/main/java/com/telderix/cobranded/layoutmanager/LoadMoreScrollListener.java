package com.telderix.cobranded.layoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Requests the next page once a list that holds at least the pages asked for so far has been
 * scrolled to its end.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            if (totalItemCount >= getRequestedCount()) {
                if (visibleItemCount + firstVisiblePosition >= totalItemCount && firstVisiblePosition >= 0) {
                    loadMore(totalItemCount);
                }
            }
        }
    }

    /** How many items the pages asked for so far hold. */
    protected abstract int getRequestedCount();

    protected abstract void loadMore(int offset);
}
