package collect;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Thin stand-in for the immutable product list of a billing query.
 */
public final class ProductRequest extends ArrayList<QueryProductDetailsParams.Product> {
    public ProductRequest(QueryProductDetailsParams.Product... products) {
        super(Arrays.asList(products));
    }
}
