/*
 * Wraps one transformation in Glide's request options.
 */
package imagerequest;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Thin hand-on to Glide's RequestOptions.bitmapTransform.
 */
public final class RequestConfig {
    private RequestConfig() {
    }

    public static RequestOptions ofTransformation(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}
