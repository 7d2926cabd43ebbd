/*
 * Finds all eight views of an upcoming-class row by id: the root layout, title, date, time, the
 * date and time icons, the book button and the color strip. It assigns each to the matching holder
 * field. unbind sets every field back to null. Each lookup fails with an error naming its field
 * when the layout lacks that id or holds a view of another type, so the row layout must contain
 * all eight. Once unbind has run, the holder's view fields are null and must not be touched.
 */
package com.telderix.cobranded.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class HomeUpComingClassesAdapter$HomeUpComingClassesHolder_ViewBinding implements Unbinder {
  private HomeUpComingClassesAdapter.HomeUpComingClassesHolder target;

  public HomeUpComingClassesAdapter$HomeUpComingClassesHolder_ViewBinding(HomeUpComingClassesAdapter.HomeUpComingClassesHolder target,
      View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", BygTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", BygTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", BygTextView.class);
    target.mDateIw = Utils.findRequiredViewAsType(source, R.id.date_iw, "field 'mDateIw'", ImageView.class);
    target.mTimeIw = Utils.findRequiredViewAsType(source, R.id.time_iw, "field 'mTimeIw'", ImageView.class);
    target.mBookBt = Utils.findRequiredViewAsType(source, R.id.book_bt, "field 'mBookBt'", BygButton.class);
    target.mClassIndicatorColorLayout = Utils.findRequiredViewAsType(source, R.id.class_indicator_color_view, "field 'mClassIndicatorColorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeUpComingClassesAdapter.HomeUpComingClassesHolder target = this.target;
    // unbind may be called once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mName = null;
    target.mDate = null;
    target.mTime = null;
    target.mDateIw = null;
    target.mTimeIw = null;
    target.mBookBt = null;
    target.mClassIndicatorColorLayout = null;
  }
}
