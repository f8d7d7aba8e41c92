package y3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under its obfuscated name: B() is centerCropTransform(), A(t)
 * bitmapTransform(t), c() centerCrop().
 */
public class g_2 extends RequestOptions {
    public static RequestOptions B() {
        return RequestOptions.centerCropTransform();
    }

    public static RequestOptions A(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    public RequestOptions c() {
        return centerCrop();
    }
}
