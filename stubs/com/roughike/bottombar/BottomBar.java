// Stand-in for the BottomBar library's BottomBar: a row of tabs made of its child views, reporting the selected tab's view id.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Tabs are this layout's child views, not a tab XML resource as in the library. Clicking a child
 * selects it and reports its view id.
 */
public class BottomBar extends LinearLayout {

    private int currentTabPosition = -1;
    private OnTabSelectListener onTabSelectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The first tab is selected from the start. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (currentTabPosition < 0 && getChildCount() > 0) {
            selectTabAtPosition(0);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View tab) {
                selectTabAtPosition(indexOfChild(tab));
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && currentTabPosition >= 0) {
            listener.onTabSelected(getChildAt(currentTabPosition).getId());
        }
    }

    public void selectTabAtPosition(int position) {
        // A tap on the already selected tab reports nothing.
        if (position < 0 || position >= getChildCount() || position == currentTabPosition) {
            return;
        }
        if (currentTabPosition >= 0) {
            getChildAt(currentTabPosition).setSelected(false);
        }
        currentTabPosition = position;
        View tab = getChildAt(position);
        tab.setSelected(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tab.getId());
        }
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }
}
