package app.animation;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;

/**
 * Thin class for Compose's LazyListState under its readable name: state is the real one;
 * getLayoutInfo() gives its visible items (as LazyItemInfo) and viewport bounds.
 */
public final class LazyListState {
    public final androidx.compose.foundation.lazy.LazyListState state;

    public LazyListState(androidx.compose.foundation.lazy.LazyListState state) {
        this.state = state;
    }

    public int getFirstVisibleItemIndex() {
        return state.getFirstVisibleItemIndex();
    }

    public LayoutInfo getLayoutInfo() {
        return new LayoutInfo(state.getLayoutInfo());
    }

    /** The list's layout as last measured. */
    public static final class LayoutInfo {
        public final List visibleItemsInfo;
        public final int viewportStartOffset;
        public final int viewportEndOffset;

        LayoutInfo(LazyListLayoutInfo info) {
            List items = new ArrayList();
            for (LazyListItemInfo item : info.getVisibleItemsInfo()) {
                items.add(new LazyItemInfo(item));
            }
            this.visibleItemsInfo = items;
            this.viewportStartOffset = info.getViewportStartOffset();
            this.viewportEndOffset = info.getViewportEndOffset();
        }
    }
}
