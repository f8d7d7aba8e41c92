package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails internals (not served): b the product's JSON, c its
 * id, d its type, f its details token, g its serialized doc id; a() its one-time offer, whose b is
 * the offer token.
 */
public class f_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    private final Offer offer;

    public f_2(String productId, String productType) {
        this(productId, productType, null, "");
    }

    /** A product with a one-time offer: its offer token and formatted price. */
    public f_2(String productId, String productType, String offerToken, String formattedPrice) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("type", productType);
        } catch (JSONException ignored) {
        }
        this.b = json;
        this.c = productId;
        this.d = productType;
        this.f = "";
        this.g = null;
        this.offer = new Offer(offerToken);
        this.offer.a = formattedPrice;
    }

    public Offer a() {
        return this.offer;
    }

    /** A one-time purchase offer: b is its offer token. */
    public static final class Offer {
        public final String b;
        /** The formatted price; empty in the stand-in. */
        public String a = "";

        public Offer(String offerToken) {
            this.b = offerToken;
        }
    }
}
