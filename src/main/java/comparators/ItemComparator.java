package comparators;

import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.TrackItem;

import java.util.Comparator;

/**
 * Orders library entries by name, ignoring case: kind 3 albums (TrackItem) by album name, kind 4
 * artists (BannerItem) by artist name. Null names sort first.
 */
public final class ItemComparator implements Comparator {

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 3:
                return compareNames(((TrackItem) first).albumName, ((TrackItem) second).albumName);
            case 4:
                return compareNames(((BannerItem) first).name, ((BannerItem) second).name);
            default:
                throw new IllegalStateException("ItemComparator kind " + kind + " is not written");
        }
    }

    private static int compareNames(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareToIgnoreCase(b);
    }
}
