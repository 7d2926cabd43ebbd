/*
 * Loads images from Android resources, named either by a numeric resource id in the request or by
 * an android.resource URI. load resolves the Resources object and the id through Utils, decodes
 * the bitmap, and labels the result as coming from disk. When the request has a target size,
 * decoding takes two passes so the bitmap is subsampled as it is read.
 */
package com.b.a;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;

class ResourceRequestHandler extends RequestHandler {
    private final Context context;

    ResourceRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        // A non-zero resourceId is enough on its own, and the URI is not consulted; otherwise only
        // the android.resource scheme qualifies.
        if (data.resourceId != 0) {
            return true;
        }
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request data, int networkPolicy) throws IOException {
        final Resources res = Utils.getResources(context, data);
        final int id = Utils.getResourceId(res, data);
        return new Result(decodeResource(res, id, data), Picasso.LoadedFrom.DISK);
    }

    private static Bitmap decodeResource(Resources resources, int id, Request data) {
        final BitmapFactory.Options options = RequestHandler.createBitmapOptions(data);
        // Only when a target size exists: this first decode fills in the bounds without allocating
        // pixels, and the sample size computed from them turns the second decode into a real,
        // reduced one.
        if (requiresInSampleSize(options)) {
            BitmapFactory.decodeResource(resources, id, options);
            calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
        }
        // With null options, this is the only decode and returns the full-size bitmap.
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
