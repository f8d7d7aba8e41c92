package requests;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under a renamed name: transform is bitmapTransform, cachePolicy is
 * diskCacheStrategy, optimize asks for RGB_565 bitmaps, and shared() is the options every image of
 * the screen uses (center crop). Each call hands back Glide's own options.
 */
public class ImageOptions {
    public static RequestOptions transform(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }

    public static RequestOptions shared() {
        return RequestOptions.centerCropTransform();
    }

    public RequestOptions optimize() {
        return new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
    }

    public RequestOptions cachePolicy(DiskCacheStrategy strategy) {
        return new RequestOptions().diskCacheStrategy(strategy);
    }
}
