package sorting;

import app.premium.FeatureRow;

import java.util.Comparator;

/**
 * Sorts the premium page's feature rows (kind 6): the rows matching the user's chosen features come
 * first, and within each group the rows keep their fixed position order.
 */
public final class SortComparator implements Comparator<FeatureRow> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(FeatureRow a, FeatureRow b) {
        if (a.checked != b.checked) {
            return a.checked ? -1 : 1;
        }
        return Integer.compare(a.index, b.index);
    }
}
