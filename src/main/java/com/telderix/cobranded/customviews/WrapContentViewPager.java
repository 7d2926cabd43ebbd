/*
 * A ViewPager whose height tracks the selected page. Selecting a page records its index and
 * requests a new layout. onMeasure then measures the child at that index with no height limit and
 * fixes the pager to that child's height.
 */
package com.telderix.cobranded.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentViewPager extends ViewPager {

    /**
     * Starts at 0, so the first measure uses the first child before any page has been selected.
     */
    private int currentPosition = 0;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The height follows the page that is showing
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // requestLayout makes onMeasure run again, so the pager resizes to the newly
                // selected page.
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Size the pager to the measured height of the child
        try{
            View view = getChildAt(currentPosition);
            if (view != null) {
                // An UNSPECIFIED height lets the child report its full content height, whatever
                // the pager's own limit is.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // EXACTLY pins the pager to the child's height. For example, a child measuring 480
                // px gives the pager 480 px.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);

            }
        }catch (Exception e){

            // If measuring fails, the incoming heightMeasureSpec stays unchanged and the normal
            // measure still runs below.
            e.printStackTrace();

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
