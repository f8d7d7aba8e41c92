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
        // Type 0 expects a Map.Entry, type 1 a String; any other value passes a String to
        // HttpDataSource.a.
        switch (this.filterType) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) obj);
            default:
                return HttpDataSource.a((String) obj);
        }
    }
}
