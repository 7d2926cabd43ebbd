// Stand-in for the YouTube player API's YouTubeThumbnailView: an ImageView whose loader reports the given video's thumbnail as loaded (the image is not fetched).
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike the YouTube player API, this stub fetches no thumbnail image, so the view keeps whatever
 * image it already shows.
 */
public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The developer key is ignored, and success is reported synchronously. The library instead
     * connects to the YouTube service and may report failure.
     */
    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Loader());
    }

    public interface OnInitializedListener {

        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    private final class Loader implements YouTubeThumbnailLoader {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private OnThumbnailLoadedListener listener;
        private boolean released;

        @Override
        public void setVideo(final String videoId) {
            // Only the loaded callback is posted, later on the main thread. It does nothing once
            // the loader is released or if no listener has been set.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!released && listener != null) {
                        listener.onThumbnailLoaded(YouTubeThumbnailView.this, videoId);
                    }
                }
            });
        }

        @Override
        public void release() {
            released = true;
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
        }
    }
}
