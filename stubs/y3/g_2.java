package y3;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under its obfuscated name: B() is centerCropTransform(), c() is
 * centerCrop().
 */
public class g_2 extends RequestOptions {
    public static RequestOptions B() {
        return RequestOptions.centerCropTransform();
    }

    public RequestOptions c() {
        return centerCrop();
    }
}
