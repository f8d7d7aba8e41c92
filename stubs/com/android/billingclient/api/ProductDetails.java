package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's product details: the product id and its one-time offer (its price
 * and an offer token, which a purchase flow needs).
 */
public class ProductDetails extends f_2 {
    public final String productId;
    public final OneTimePurchaseOfferDetails offer;

    public ProductDetails(String productId, String formattedPrice) {
        super(productId, "inapp", "offer-" + productId, formattedPrice);
        this.productId = productId;
        this.offer = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    /** Parses the product details JSON the billing service returns; throws on bad JSON. */
    public ProductDetails(String json) throws org.json.JSONException {
        this(new org.json.JSONObject(json).optString("productId"),
                new org.json.JSONObject(json).optJSONObject("oneTimePurchaseOfferDetails") == null ? ""
                        : new org.json.JSONObject(json).optJSONObject("oneTimePurchaseOfferDetails").optString("formattedPrice"));
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    /** The price of a one-time purchase. */
    public static final class OneTimePurchaseOfferDetails {
        public final String formattedPrice;

        public OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
