package imagetransform;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Thin stand-in for a Glide bitmap transformation under the app's name: the cache key is the class
 * name plus what the subclass adds.
 */
public abstract class ImageTransformation extends BitmapTransformation {
    protected String keyExtra() {
        return "";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + keyExtra()).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((ImageTransformation) other).keyExtra().equals(keyExtra());
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + keyExtra()).hashCode();
    }
}
