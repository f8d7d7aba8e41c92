package plans;

import com.android.billingclient.api.ProductDetails;

/**
 * One plan offered on the premium page: whether it can be bought now and its product details
 * (null when the store sent none).
 */
public final class PlanState {
    public final boolean available;
    public final ProductDetails product;

    public PlanState(boolean available, ProductDetails product) {
        this.available = available;
        this.product = product;
    }
}
