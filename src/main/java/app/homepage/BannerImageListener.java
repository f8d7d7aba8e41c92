package app.homepage;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zallatix.backtrackit.objects.Section;

/**
 * Listener of a banner row's art load. When the section gives no colour of its own, the row's
 * background takes a darkened average colour of the loaded art.
 */
public final class BannerImageListener implements RequestListener<Bitmap> {
    public final Section section;
    public final BannerViewHolder holder;

    public BannerImageListener(Section section, BannerViewHolder holder) {
        this.section = section;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (section.color != null && !section.color.isEmpty()) {
            return false;
        }
        try {
            Bitmap one = Bitmap.createScaledBitmap(resource, 1, 1, true);
            int color = one.getPixel(0, 0);
            // Darkened to 60% so the white texts stay readable.
            holder.backgroundView.setBackgroundColor(Color.rgb((int) (Color.red(color) * 0.6), (int) (Color.green(color) * 0.6), (int) (Color.blue(color) * 0.6)));
        } catch (Exception e) {
            // The row keeps its plain background.
        }
        // false lets Glide put the image in its view as usual.
        return false;
    }
}
