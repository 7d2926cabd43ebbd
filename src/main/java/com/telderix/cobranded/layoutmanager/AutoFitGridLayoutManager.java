/*
 * Grid layout manager that picks its span count by dividing the available space by a fixed column
 * width, and recomputes it at the next layout whenever that width changes.
 */
package com.telderix.cobranded.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
  private boolean needsRecalculation = true;
  private int columnWidth;

  public AutoFitGridLayoutManager(Context context, int columnWidth) {
    // Starts with one span; the real count is set on the first layout, when the size is known.
    super(context, 1);
    setColumnWidth(columnWidth);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    if (needsRecalculation && columnWidth > 0) {
      final int totalSpace;
      final int padding;

      if (getOrientation() == GridLayoutManager.VERTICAL) {
        totalSpace = getWidth() - getPaddingRight();
        padding = getPaddingLeft();
      } else {
        totalSpace = getHeight() - getPaddingBottom();
        padding = getPaddingTop();
      }

      // Example: width 1080 with 16 padding on each side and column width 300 gives (1064 - 16) /
      // 300 = 3 spans; space narrower than one column still gets 1.
      int spanCount = Math.max(1, (totalSpace - padding) / columnWidth);
      setSpanCount(spanCount);
      // Later size changes alone do not recompute the count; only setColumnWidth sets the flag
      // again.
      needsRecalculation = false;
    }

    super.onLayoutChildren(recycler, state);
  }

  public void setColumnWidth(int newColumnWidth) {
    // Zero, negative or unchanged widths are ignored, so the current span count is kept.
    if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
      columnWidth = newColumnWidth;
      needsRecalculation = true;
    }
  }
}
