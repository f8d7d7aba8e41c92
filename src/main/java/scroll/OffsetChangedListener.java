package scroll;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fades a header view out as its app bar collapses: fully shown when expanded, gone when
 * collapsed.
 */
public class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final View header;

    public OffsetChangedListener(View header) {
        this.header = header;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        float fraction = range == 0 ? 0f : Math.abs(verticalOffset) / (float) range;
        header.setAlpha(1f - fraction);
    }
}
