package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;

/**
 * Listens to an image load; kind tells whose. Kind 0 is a backing track page's cover: once it
 * is loaded it also fills the page's background image. Kind 2 (a loop row's cover) leaves the
 * placeholder in place when the cover cannot be had. Glide then shows the image as usual.
 */
public final class ImageLoadTarget implements RequestListener<Object> {
    public final int kind;
    public final Object target;

    public ImageLoadTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        if (kind == 0 && this.target instanceof BackingTrackPageActivity) {
            ImageView background = ((BackingTrackPageActivity) this.target).backgroundImage;
            if (background != null) {
                if (resource instanceof Bitmap) {
                    background.setImageBitmap((Bitmap) resource);
                } else if (resource instanceof Drawable) {
                    background.setImageDrawable((Drawable) resource);
                }
            }
        }
        return false;
    }
}
