package com.telderix.cobranded.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Forces each item of {@link android.support.v7.widget.RecyclerView} to take an equal share
 * of the available space.
 *
 * 1. Uses {@link LinearLayoutManager} as a base class.
 * 2. Can create {@link android.support.v7.widget.RecyclerView.LayoutParams}.
 * 3. Can adjust {@link android.support.v7.widget.RecyclerView.LayoutParams} dimensions by height / width.
 * 4. Can modify user/default {@link android.support.v7.widget.RecyclerView.LayoutParams}
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context) {
        super(context);
    }

    public SpanningLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpanningLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * @return Available space for this layout excluding padding.
     */
    private int getHorizontalSpace() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * @return Available space for this layout excluding padding.
     */
    private int getVerticalSpace() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * For each {@link android.support.v7.widget.RecyclerView.LayoutParams},
     * we calculate its width/height values if the orientation is horizontal/vertical,
     * dividing the available space by the item count.
     *
     * @param layoutParams user specified or default {@link android.support.v7.widget.RecyclerView.LayoutParams}
     * @return  user/default/adjusted {@link android.support.v7.widget.RecyclerView.LayoutParams}
     */
    private RecyclerView.LayoutParams adjustLayoutParams(RecyclerView.LayoutParams layoutParams) {
        if (getOrientation() == HORIZONTAL) {
            layoutParams.width = (int) Math.round(getHorizontalSpace() / (double) getItemCount());
        } else if (getOrientation() == VERTICAL) {
            layoutParams.height = (int) Math.round(getVerticalSpace() / (double) getItemCount());
        }
        return layoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return adjustLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return adjustLayoutParams(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return adjustLayoutParams(super.generateLayoutParams(lp));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return super.checkLayoutParams(lp);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
