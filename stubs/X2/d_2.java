package X2;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams (not served): A holds the list of products
 * (h_2) to query.
 */
public class d_2 {

    public Object A;

    public d_2(Object products) {
        this.A = products;
    }
}
