package com.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;
import java.io.InputStream;

public abstract class y {

    static void a(int targetWidth, int targetHeight, int width, int height, BitmapFactory.Options options,
            Request data) {
        int sampleSize = 1;
        if (height > targetHeight || width > targetWidth) {
            final int heightRatio;
            // Avoid a divide-by-zero by just scaling what we can.
            if (targetHeight == 0) {
                final float widthRatio = (float) width / (float) targetWidth;
                sampleSize = (int) Math.floor(widthRatio);
            } else if (targetWidth == 0) {
                final float heightRatio1 = (float) height / (float) targetHeight;
                sampleSize = (int) Math.floor(heightRatio1);
            } else {
                heightRatio = (int) Math.floor((float) height / (float) targetHeight);
                final int widthRatio = (int) Math.floor((float) width / (float) targetWidth);
                sampleSize = data.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }

    static void a(int targetWidth, int targetHeight, BitmapFactory.Options options, Request data) {
        a(targetWidth, targetHeight, options.outWidth, options.outHeight, options, data);
    }

    static boolean a(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    static BitmapFactory.Options c(Request data) {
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

    boolean b() {
        return false;
    }

    int a() {
        return 0;
    }

    /**
     * Whether a failed load may be retried; this base handler never retries.
     */
    boolean a(boolean airplaneMode, NetworkInfo info) {
        return false;
    }

    public abstract boolean a(Request data);

    /**
     * Loads the image for the given request.
     */
    public abstract a_2 a(Request data, int networkPolicy) throws IOException;

    /** Result of a load: holds either a bitmap or a stream. */
    public static final class a_2 {
        private final Picasso.LoadedFrom loadedFrom;
        private final Bitmap bitmap;
        private final int d;
        private final InputStream stream;

        /** Image data from an arbitrary source. */
        public a_2(InputStream stream, Picasso.LoadedFrom loadedFrom) {
            this(null, ag.a(stream, "stream == null"), loadedFrom, 0);
        }

        /** Bitmaps from bitmaps. */
        public a_2(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            this(ag.a(bitmap, "bitmap == null"), null, loadedFrom, 0);
        }

        /** Shared asserting constructor. */
        a_2(Bitmap bitmap, InputStream stream, Picasso.LoadedFrom loadedFrom, int d) {
            if (!((bitmap != null) ^ (stream != null))) {
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.stream = stream;
            this.loadedFrom = ag.a(loadedFrom, "loadedFrom == null");
            this.d = d;
        }

        public Bitmap a() {
            return bitmap;
        }

        public InputStream b() {
            return stream;
        }

        int d() {
            return d;
        }

        public Picasso.LoadedFrom c() {
            return loadedFrom;
        }
    }
}
