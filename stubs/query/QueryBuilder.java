package query;

import com.android.billingclient.api.QueryProductDetailsParams;

/**
 * Thin stand-in for Play Billing's QueryProductDetailsParams.Product builder.
 */
public final class QueryBuilder {
    public final int kind;
    public String productId;
    public String productType;

    /**
     * build ignores kind; Play Billing's builder has no such argument.
     */
    public QueryBuilder(int kind) {
        this.kind = kind;
    }

    public QueryProductDetailsParams.Product build() {
        if (productId == null || productType == null) {
            throw new IllegalArgumentException("Product id and type must be provided.");
        }
        return new QueryProductDetailsParams.Product(productId, productType);
    }
}
