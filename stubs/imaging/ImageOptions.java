package imaging;

import com.bumptech.glide.request.RequestOptions;

/**
 * Thin stand-in for the Glide request options the onboarding pages build: build() hands on to
 * RequestOptions.fitCenter().
 */
public class ImageOptions extends RequestOptions {
    public RequestOptions build() {
        return fitCenter();
    }
}
