package com.b.a;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;

class z extends y {
    private final Context context;

    z(Context context) {
        this.context = context;
    }

    @Override
    public boolean a(Request data) {
        if (data.resourceId != 0) {
            return true;
        }
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.uri.getScheme());
    }

    @Override
    public a_2 a(Request data, int networkPolicy) throws IOException {
        final Resources res = ag.a(context, data);
        final int id = ag.a(res, data);
        return new a_2(a(res, id, data), Picasso.LoadedFrom.DISK);
    }

    private static Bitmap a(Resources resources, int id, Request data) {
        final BitmapFactory.Options options = y.c(data);
        if (a(options)) {
            BitmapFactory.decodeResource(resources, id, options);
            a(data.targetWidth, data.targetHeight, options, data);
        }
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
