/*
 * Static helpers for the resource loader: a null check that returns its argument, and the
 * resolution of a request into a Resources object and a resource id. A non-zero resourceId, or a
 * missing URI, means this application's own resources. Otherwise the URI's authority names the
 * package and its path gives the id or the type and name. Every failure to resolve surfaces as a
 * FileNotFoundException.
 */
package com.b.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.squareup.picasso.Request;

import java.io.FileNotFoundException;
import java.util.List;

final class Utils {

    private Utils() {
    }

    /**
     * Returning the value lets callers check and assign in one expression, as Result's
     * constructors do.
     */
    static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    static Resources getResources(Context context, Request data) throws FileNotFoundException {
        // Uses the same precedence as getResourceId, so both methods agree on which package's
        // resources the id belongs to.
        if (data.resourceId != 0 || data.uri == null) {
            return context.getResources();
        }
        String pkg = data.uri.getAuthority();
        if (pkg == null) {
            throw new FileNotFoundException("No package provided: " + data.uri);
        }
        try {
            return context.getPackageManager().getResourcesForApplication(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("Unable to obtain resources for package: " + data.uri);
        }
    }

    static int getResourceId(Resources resources, Request data) throws FileNotFoundException {
        if (data.resourceId != 0 || data.uri == null) {
            return data.resourceId;
        }
        String pkg = data.uri.getAuthority();
        if (pkg == null) {
            throw new FileNotFoundException("No package provided: " + data.uri);
        }
        List<String> segments = data.uri.getPathSegments();
        if (segments == null || segments.isEmpty()) {
            throw new FileNotFoundException("No path segments: " + data.uri);
        }
        // A single path segment must be the numeric id itself, for example a path of "/123" gives
        // 123.
        if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Last path segment is not a resource ID: " + data.uri);
            }
        }
        // Two segments are read as type then name: a path "drawable/icon" looks up the resource
        // named "icon" of type "drawable" in the authority's package, and getIdentifier returns 0
        // when no such resource exists.
        if (segments.size() == 2) {
            return resources.getIdentifier(segments.get(1), segments.get(0), pkg);
        }
        throw new FileNotFoundException("More than two path segments: " + data.uri);
    }
}
