package androidx.recyclerview.widget;

import android.os.Parcelable;

/**
 * Hands out the CREATOR of StaggeredGridLayoutManager's package-private FullSpanItem to code
 * outside this package.
 */
public final class FullSpanItemCreator {
    public static final Parcelable.Creator CREATOR = StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.CREATOR;

    private FullSpanItemCreator() {
    }
}
