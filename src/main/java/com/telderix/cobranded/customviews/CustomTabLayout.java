/*
 * A TabLayout that loads the medium Roboto face once, when it is constructed. After each tab is
 * added, it applies that face to every TextView that is a direct child of the new tab's view.
 */
package com.telderix.cobranded.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomTabLayout extends TabLayout {
    /**
     * Created once per layout and shared by all tabs, so adding tabs does not reload the asset.
     */
    private Typeface mediumTypeface;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTypeface();
    }

    private void loadTypeface() {
        mediumTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_medium.ttf");
    }

    @Override
    public void addTab(TabLayout.Tab tab, boolean setSelected) {
        // The lookup below depends on super.addTab having already inserted the tab's view, so it
        // must stay after this call.
        super.addTab(tab, setSelected);

        // Apply the medium typeface to the text views of this tab
        ViewGroup tabContainerRef = (ViewGroup) getChildAt(0);
        // Child 0 of the layout is taken as the strip holding the tab views. The tab's position is
        // used as the child index within that strip.
        ViewGroup tabRef = (ViewGroup) tabContainerRef.getChildAt(tab.getPosition());

        // Only direct children are scanned, so a TextView nested deeper inside a custom tab view
        // keeps its own typeface.
        for (int i = 0; i < tabRef.getChildCount(); i++) {
            View tabChild = tabRef.getChildAt(i);
            if (tabChild instanceof TextView) {
                ((TextView) tabChild).setTypeface(mediumTypeface, Typeface.NORMAL);
            }
        }
    }
}
