package app.values;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that already holds its value (Guava's immediate future).
 */
public final class ImmediateFuture extends AbstractFuture<Object> {
    public ImmediateFuture(Object value) {
        set(value);
    }
}
