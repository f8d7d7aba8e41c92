package app.multi;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import imagetransform.ImageTransformation;

/**
 * Thin hand-on to Glide's rounded corners with the given radius in pixels.
 */
public final class CornerRadiusTransformation extends ImageTransformation {
    public final int radius;

    public CornerRadiusTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected String keyExtra() {
        return String.valueOf(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }
}
