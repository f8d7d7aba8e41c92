package app.playlist;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * A comparator chosen by kind; kind 1 orders by a two-song function that returns the comparison
 * (a SongComparator).
 */
public final class SongFilter implements Comparator {
    public final int kind;
    public final Function2 compare;

    public SongFilter(int kind, Function2 compare) {
        this.kind = kind;
        this.compare = compare;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Integer) compare.invoke(first, second)).intValue();
    }
}
