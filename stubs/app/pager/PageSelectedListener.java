package app.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Thin stand-in for a ViewPager page-change listener that only cares about the selected page.
 */
public interface PageSelectedListener extends ViewPager.OnPageChangeListener {

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
