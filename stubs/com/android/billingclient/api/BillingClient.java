package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui2.ExportSubscriber;

import billing.BillingResult;

/**
 * Stand-in for Play Billing's client (the billing library is not served). It is never ready, so
 * no purchase can go through and the app stays unpaid. A product query answers with the products
 * of its store table that were asked for (the two premium one-time products and their prices).
 */
public abstract class BillingClient {
    /** The stand-in store's one-time products: id and formatted price. */
    public static final Map<String, String> PRICES = new LinkedHashMap<>();

    static {
        PRICES.put("119", "$9.99");
        PRICES.put("120", "$19.99");
    }

    public boolean isReady() {
        return false;
    }

    public void queryProductDetailsAsync(Object params, ProductDetailsResponseListener listener) {
        ArrayList<ProductDetails> found = new ArrayList<>();
        Object asked = params instanceof ExportSubscriber ? ((ExportSubscriber) params).getProductList() : null;
        if (asked instanceof List) {
            for (Object item : (List) asked) {
                String id = ((QueryProductDetailsParams.Product) item).productId;
                if (PRICES.containsKey(id)) {
                    found.add(new ProductDetails(id, PRICES.get(id)));
                }
            }
        }
        listener.onProductDetailsResponse(new BillingResult(), found);
    }
}
