package requestoptions;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under a renamed name: forTransformation is RequestOptions.bitmapTransform.
 */
public class RequestOptionsBuilder extends RequestOptions {

    public static RequestOptions forTransformation(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}
