/*
 * Returns a value per adapter position for a grid hosted by one of two activities. It gives 1 for
 * ordinary items and a larger value for items of view type 21.
 */
package app.ui;

import app.ui3.Browser;
import com.zallatix.backtrackit.activities.AlbumsActivity;
import com.zallatix.backtrackit.data.BTracksListActivity;

public final class GridSpanSizeLookup extends androidx.appcompat.app.y_2 {

    public final int mode;

    public final BacktrackitBaseActivity source;

    public GridSpanSizeLookup(BacktrackitBaseActivity backtrackitBaseActivity, int mode) {
        super(1);
        this.mode = mode;

        this.source = backtrackitBaseActivity;
    }

    @Override
    public final int k(int position) {
        // Mode 0 casts the source to AlbumsActivity and gives type 21 the value 2. Any other mode
        // casts to BTracksListActivity and uses Browser.columnCount, so passing the wrong activity
        // throws ClassCastException.
        switch(mode) {
            case 0:
                return ((AlbumsActivity)source).recyclerView.getAdapter().getItemViewType(position) != 21 ? 1 : 2;
            default:
                return ((BTracksListActivity)source).adapter.getItemViewType(position) != 21 ? 1 : Browser.columnCount;
        }
    }
}
