/*
 * Draws a divider drawable under each child currently attached to a RecyclerView, spanning the
 * parent's width inside its left and right padding. The drawable is loaded once in the constructor
 * and reused for every child, with only its bounds changed before each draw.
 */
package com.telderix.cobranded.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telderix.cobranded.ragefitnessgym.R;

public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public RecyclerDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.recycler_line_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height; e.g. a child bottom of 200, a margin of 8 and a height of 2 give a
            // strip from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
