/*
 * Crops a bitmap to the requested size and rounds its corners with a 24-pixel radius, as a Glide
 * transformation keyed by one fixed ID string, so every instance counts as the same one in Glide's
 * caches.
 */
package imaging;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The Glide transformation for performance thumbnails: crops the image to fill its view and rounds
 * the corners.
 */
public final class ImageTransformation extends BitmapTransformation {
    private static final String ID = "imaging.ImageTransformation";
    private static final int RADIUS_PX = 24;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final edges; rounding before the crop
        // could cut them away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, RADIUS_PX);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    /**
     * Matches equals and hashCode: the same ID bytes key cached results from any instance.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
