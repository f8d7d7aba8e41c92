package collect;

import com.android.billingclient.api.QueryProductDetailsParams;

/**
 * Thin stand-in for the immutable-list factory (ImmutableList.of) used for billing queries.
 */
public final class ProductRequestFactory {
    private ProductRequestFactory() {
    }

    public static ProductRequest of(QueryProductDetailsParams.Product only) {
        return new ProductRequest(only);
    }

    public static ProductRequest of(QueryProductDetailsParams.Product first, QueryProductDetailsParams.Product second) {
        return new ProductRequest(first, second);
    }
}
