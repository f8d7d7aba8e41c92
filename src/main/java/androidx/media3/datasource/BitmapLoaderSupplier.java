/*
 * Each get call creates a new single-thread executor wrapped as a Guava listening executor, so its
 * tasks run one after another.
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;

public final class BitmapLoaderSupplier implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return com.google.common.util.concurrent.MoreExecutors.listeningDecorator(
                java.util.concurrent.Executors.newSingleThreadExecutor());
    }
}
