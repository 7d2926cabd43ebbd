package com.telderix.cobranded.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageZoomCustomViewPager extends ViewPager {

    public ImageZoomCustomViewPager(Context context) {
        super(context);
    }

    public ImageZoomCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A pinch-zoom in a page can end with a pointer the pager no longer tracks
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
