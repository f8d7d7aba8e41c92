package images;

import com.bumptech.glide.request.RequestOptions;

/**
 * Thin class for Glide's RequestOptions under the name the store uses; create() gives the options
 * its cover images load with (centre-cropped).
 */
public class RequestOptionsBuilder extends RequestOptions {
    /** Options shared by the song list's ad image, built once. */
    public static RequestOptionsBuilder cachedOptions;

    public static RequestOptionsBuilder create() {
        return (RequestOptionsBuilder) new RequestOptionsBuilder().centerCrop();
    }

    /** The same centre-cropped options, under the name the drummer screen uses. */
    public static RequestOptionsBuilder defaultOptions() {
        return create();
    }
}
