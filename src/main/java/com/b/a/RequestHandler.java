/*
 * Base for image loaders that decide whether they can serve a request and then load it into a
 * Result holding either a bitmap or a stream. The static helpers support a two-pass decode:
 * createBitmapOptions turns on bounds-only decoding when the request has a target size, the loader
 * decodes once to read the image's dimensions, and calculateInSampleSize then sets the subsampling
 * factor and turns bounds-only decoding off so the second decode yields pixels. The retry hooks
 * here report no replay and no retries, and subclasses may override them.
 */
package com.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;
import java.io.InputStream;

public abstract class RequestHandler {

    /**
     * Picks the power of reduction from the ratio of real to target size. For example, a 1000x400
     * image with a 200x200 target gives heightRatio 2 and widthRatio 5. centerInside takes 5, so
     * the whole image fits inside the target. Otherwise it takes 2, so the image still covers the
     * target. When neither dimension exceeds its target, the factor stays 1.
     */
    static void calculateInSampleSize(int targetWidth, int targetHeight, int width, int height, BitmapFactory.Options options,
            Request data) {
        int sampleSize = 1;
        if (height > targetHeight || width > targetWidth) {
            final int heightRatio;
            // Avoid a divide-by-zero by just scaling what we can.
            if (targetHeight == 0) {
                sampleSize = (int) Math.floor((float) width / (float) targetWidth);
            } else if (targetWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) targetHeight);
            } else {
                heightRatio = (int) Math.floor((float) height / (float) targetHeight);
                final int widthRatio = (int) Math.floor((float) width / (float) targetWidth);
                sampleSize = data.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        // Clearing bounds-only mode here is what makes the caller's next decode return a bitmap
        // instead of only filling in outWidth and outHeight.
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }

    /**
     * Relies on outWidth and outHeight having been filled by a preceding bounds-only decode with
     * these same options.
     */
    static void calculateInSampleSize(int targetWidth, int targetHeight, BitmapFactory.Options options, Request data) {
        calculateInSampleSize(targetWidth, targetHeight, options.outWidth, options.outHeight, options, data);
    }

    /**
     * True only when the request asked for a target size, since that is the only case where
     * createBitmapOptions sets inJustDecodeBounds.
     */
    static boolean requiresInSampleSize(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    /**
     * Returns null when the request has neither a size nor a config, and BitmapFactory then
     * decodes with its defaults in a single pass.
     */
    static BitmapFactory.Options createBitmapOptions(Request data) {
        final boolean justBounds = data.hasSize();
        final boolean hasConfig = data.config != null;
        BitmapFactory.Options options = null;
        if (justBounds || hasConfig) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    boolean supportsReplay() {
        return false;
    }

    int getRetryCount() {
        return 0;
    }

    /**
     * Whether a failed load may be retried; this base handler never retries.
     */
    boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        return false;
    }

    public abstract boolean canHandleRequest(Request data);

    /**
     * Loads the image for the given request.
     */
    public abstract Result load(Request data, int networkPolicy) throws IOException;

    /** Result of a load: holds either a bitmap or a stream. */
    public static final class Result {
        private final Picasso.LoadedFrom loadedFrom;
        private final Bitmap bitmap;
        /**
         * Both public constructors store 0 here; only the package-private constructor can carry
         * another orientation.
         */
        private final int exifOrientation;
        private final InputStream stream;

        /** Image data from an arbitrary source. */
        public Result(InputStream stream, Picasso.LoadedFrom loadedFrom) {
            // A null stream fails right here with a NullPointerException rather than later inside
            // the shared constructor.
            this(null, Utils.checkNotNull(stream, "stream == null"), loadedFrom, 0);
        }

        /** Bitmaps from bitmaps. */
        public Result(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            this(Utils.checkNotNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
        }

        /** Shared asserting constructor. */
        Result(Bitmap bitmap, InputStream stream, Picasso.LoadedFrom loadedFrom, int exifOrientation) {
            // The exclusive-or passes only when exactly one of bitmap and stream is non-null, so a
            // Result can never hold both or neither.
            if (!((bitmap != null) ^ (stream != null))) {
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.stream = stream;
            this.loadedFrom = Utils.checkNotNull(loadedFrom, "loadedFrom == null");
            this.exifOrientation = exifOrientation;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public InputStream getStream() {
            return stream;
        }

        int getExifOrientation() {
            return exifOrientation;
        }

        public Picasso.LoadedFrom getLoadedFrom() {
            return loadedFrom;
        }
    }
}
