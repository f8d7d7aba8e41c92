/*
 * Scrolls an image at a fraction of its scroll view's speed by setting the image's vertical
 * translation whenever the view tree reports a scroll.
 */
package app.premium;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;

public final class ParallaxScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ImageView image;
    public final ScrollView scrollView;

    public ParallaxScrollListener(ImageView imageView, ScrollView scrollView) {
        this.image = imageView;
        this.scrollView = scrollView;
    }

    @Override
    public final void onScrollChanged() {
        // The height is read on every event, so a resized image changes the range at once.
        int height = this.image.getHeight();
        int scrollY = this.scrollView.getScrollY();
        // Moves the image slower than the content while it is still in view
        if (scrollY >= 0) {
            if (scrollY <= height) {
                // For example, scrollY 250 gives a translation of -100, so the image moves at 0.4
                // times the scroll speed. Once the scroll passes the image height, the last value
                // set stays in place.
                this.image.setTranslationY(-(((float) scrollY) / 2.5f));
            }
        }
    }
}
