package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformers by kind. 19 is the player's album pager: the page in the middle is full size,
 * its neighbours shrink to 85% and fade to half as they move off to the sides.
 */
public final class PagerTransformer implements ViewPager.PageTransformer {
    public final int kind;

    public PagerTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.15f * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * offset);
    }
}
