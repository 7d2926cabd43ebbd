/*
 * Lists gym videos in a RecyclerView, each row showing a name, a description and a YouTube
 * thumbnail, and passes row taps to an OnVideoClickListener. Binding a row first fills its text,
 * then initializes the row's YouTubeThumbnailView with the API key from resources. Only on success
 * does the row receive a loader, which it stores on the holder and points at the video id parsed
 * from the item's URL. The loader is released once the thumbnail loads or fails, and an
 * initialization failure is shown as a toast.
 */
package com.telderix.cobranded.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.gymvideo.GymVideoResponse;
import com.telderix.cobranded.ragefitnessgym.R;
import com.telderix.cobranded.utils.DateUtils;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerListAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument; null gives a count of 0.
     */
    private List<GymVideoResponse.VideoData> videos = new ArrayList<>();
    private Context context;
    /**
     * Called from every row's click handler, which reaches it through the adapter instance.
     */
    private OnVideoClickListener listener;

    public VideoPlayerListAdapter(List<GymVideoResponse.VideoData> videos, OnVideoClickListener listener, Context context) {
        this.videos = videos;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (videos != null && videos.size() > 0) {
            return videos.size();
        } else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoViewHolder((VideoPlayerListAdapterViewHolder) holder, position);
    }

    public void bindVideoViewHolder(final VideoPlayerListAdapterViewHolder holder, final int i) {
        holder.bind(videos.get(i));
        // A rebound row releases the loader of its previous video before it makes another.
        if (holder.mThumbnailLoader != null) {
            holder.mThumbnailLoader.release();
        }
        // Computed here and captured by the callback, which runs after initialization and may come
        // after this method returns.
        final String videoId = DateUtils.getVideoId(videos.get(i).mVideoUrl);
        holder.mYouTubeThumbnailView
                .initialize(context.getString(R.string.google_api_key), new YouTubeThumbnailView.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                        // Keeping the loader on the holder lets the next bind of this row release
                        // it.
                        holder.mThumbnailLoader = youTubeThumbnailLoader;
                        youTubeThumbnailLoader.setVideo(videoId);
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                            @Override
                            public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                // The loader is released after either outcome, so it is held for
                                // one thumbnail only.
                                youTubeThumbnailLoader.release();
                            }

                            @Override
                            public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                                youTubeThumbnailLoader.release();
                            }
                        });
                    }

                    @Override
                    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                        // The toast text is the result's toString, so the user sees the raw
                        // initialization result.
                        Toast.makeText(context, youTubeInitializationResult.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public VideoPlayerListAdapterViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoplaylistitem, parent, false);
        return new VideoPlayerListAdapterViewHolder(view);
    }

    public interface OnVideoClickListener {
        void onVideoClick(GymVideoResponse.VideoData video);
    }

    /**
     * Non-static so its click handler can read the adapter's videos and listener.
     */
    public class VideoPlayerListAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.you_tube_thumbnail_image_view)
        YouTubeThumbnailView mYouTubeThumbnailView;
        /**
         * Not bound from the layout; set only by the initialization callback and read on the next
         * bind.
         */
        YouTubeThumbnailLoader mThumbnailLoader;

        @BindView(R.id.video_name_tv)
        BygTextView mYouTubeVideoNameTv;
        @BindView(R.id.video_detail_tv)
        BygTextView mYouTubeVideoDetailTv;

        public VideoPlayerListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row has no current adapter position, and the
                    // tap is then ignored. Otherwise the item at the current adapter position, not
                    // the one bound earlier, goes to the listener.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onVideoClick(videos.get(getAdapterPosition()));
                }
            });
        }

        public void bind(GymVideoResponse.VideoData video) {
            // An empty or null name or description is skipped, leaving the row's earlier text in
            // place.
            if (!TextUtils.isEmpty(video.mName))
                mYouTubeVideoNameTv.setText(video.mName);
            if (!TextUtils.isEmpty(video.mDescription))
                mYouTubeVideoDetailTv.setText(video.mDescription);
        }
    }
}
