package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's product query parameters: the products asked for.
 */
public final class QueryProductDetailsParams {
    public final List<Product> products;

    public QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    /** One product asked for: its id and type ("inapp" or "subs"). */
    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }
}
