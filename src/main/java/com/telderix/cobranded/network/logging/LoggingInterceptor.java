/*
 * At NONE, intercept passes the request straight on. At BODY it logs the request line, headers,
 * text body and an end marker, then times the call. It then logs the status line, headers and up
 * to 1 MiB of a text response body. The response is read through peekBody, so the body the caller
 * reads is left unconsumed.
 */
package com.telderix.cobranded.network.logging;

import com.telderix.cobranded.utils.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each HTTP call through {@link Logger}: at BODY the request and response lines, headers
 * and text bodies; at NONE nothing.
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BODY
    }

    private static final String TAG = "OkHttp";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * 1 MiB, that is 1,048,576 bytes; longer text responses are logged only up to that size.
     */
    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    /**
     * Logging is off until setLevel is called; volatile makes a change from another thread visible
     * to later calls.
     */
    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        Logger.debug(TAG, "--> " + request.method() + " " + request.url());
        logHeaders(request.headers());
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Logger.debug(TAG, buffer.readString(charset(requestBody.contentType())));
            }
            // OkHttp reports -1 here when the body's length is unknown.
            Logger.debug(TAG, "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
        } else {
            Logger.debug(TAG, "--> END " + request.method());
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Logger.debug(TAG, "<-- HTTP FAILED: " + e);
            // The failure is rethrown after logging, so the caller's error handling still runs.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        // response.request() is the request that was finally made, so the logged URL can differ
        // from the first one after redirects.
        Logger.debug(TAG, "<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        if (responseBody != null && isText(responseBody.contentType())) {
            // peekBody copies up to the limit and leaves the real body for the caller.
            ResponseBody peeked = response.peekBody(MAX_LOGGED_BODY);
            Logger.debug(TAG, peeked.string());
        }
        Logger.debug(TAG, "<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            Logger.debug(TAG, headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType contentType) {
        // "application/json; charset=utf-8" counts as text because of its subtype; "image/png"
        // doesn't, and a missing content type is never logged as a body.
        return contentType != null
                && ("text".equals(contentType.type())
                || contentType.subtype().contains("json")
                || contentType.subtype().contains("xml")
                || contentType.subtype().contains("x-www-form-urlencoded"));
    }

    private static Charset charset(MediaType contentType) {
        // Falls back to UTF-8 when the content type names no charset.
        return contentType.charset(UTF8);
    }
}
