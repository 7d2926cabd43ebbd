/*
 * Binds the YouTube thumbnail view and the two BygTextViews of a video row holder by view id, and
 * clears them on unbind.
 */
package com.telderix.cobranded.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.ragefitnessgym.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

public class VideoPlayerListAdapter$VideoPlayerListAdapterViewHolder_ViewBinding implements Unbinder {
  private VideoPlayerListAdapter.VideoPlayerListAdapterViewHolder target;

  public VideoPlayerListAdapter$VideoPlayerListAdapterViewHolder_ViewBinding(VideoPlayerListAdapter.VideoPlayerListAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the row
    // layout must declare all three.
    target.mYouTubeThumbnailView = Utils.findRequiredViewAsType(source, R.id.you_tube_thumbnail_image_view, "field 'mYouTubeThumbnailView'", YouTubeThumbnailView.class);
    target.mYouTubeVideoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'mYouTubeVideoNameTv'", BygTextView.class);
    target.mYouTubeVideoDetailTv = Utils.findRequiredViewAsType(source, R.id.video_detail_tv, "field 'mYouTubeVideoDetailTv'", BygTextView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerListAdapter.VideoPlayerListAdapterViewHolder target = this.target;
    // Unbind may run once; target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mYouTubeThumbnailView = null;
    target.mYouTubeVideoNameTv = null;
    target.mYouTubeVideoDetailTv = null;
  }
}
