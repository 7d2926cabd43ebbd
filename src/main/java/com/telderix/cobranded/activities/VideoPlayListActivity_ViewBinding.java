/*
 * Butter Knife view binding for the video list screen. The constructor finds the list, the
 * pagination spinner and the empty-message text in source by id and stores them into the
 * activity's fields; it fails if a view is missing or has another type. unbind clears those fields
 * and then the base class's bindings.
 */
package com.telderix.cobranded.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;

public class VideoPlayListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPlayListActivity target;

  public VideoPlayListActivity_ViewBinding(VideoPlayListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVideoListRv = Utils.findRequiredViewAsType(source, R.id.video_list_rv, "field 'mVideoListRv'", RecyclerView.class);
    target.mPaginationLayout = Utils.findRequiredViewAsType(source, R.id.pagination_layout, "field 'mPaginationLayout'", RelativeLayout.class);
    target.mNoVideosTv = Utils.findRequiredViewAsType(source, R.id.no_videos_tv, "field 'mNoVideosTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    VideoPlayListActivity target = this.target;
    // A second unbind throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoListRv = null;
    target.mPaginationLayout = null;
    target.mNoVideosTv = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
