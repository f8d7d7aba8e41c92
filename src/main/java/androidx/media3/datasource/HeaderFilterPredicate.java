/*
 * Implements three Guava predicates selected by filter type: 0 accepts map entries whose key is
 * not null, 1 accepts any object that is not null, and every other value passes the string to
 * HttpDataSource.REJECT_PAYWALL_TYPES.
 */
package androidx.media3.datasource;

import java.util.Map;

import com.google.common.base.Predicate;

public final class HeaderFilterPredicate implements Predicate {
    public final int filterType;

    public HeaderFilterPredicate(int filterType) {
        this.filterType = filterType;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.filterType) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            case 1:
                return obj != null;
            default:
                return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) obj);
        }
    }
}
