/*
 * Static helpers for a platform UrlRequest builder: one allows direct executor use and returns the
 * builder for chaining, and the others add a Range header or any named header.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public abstract class UrlRequestExtensions {
    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String range) {
        builder.addHeader("Range", range);
    }

    public static void addHeader(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }
}
