package androidx.media3.datasource;

import functions.Supplier;

public final class BitmapLoaderSupplier implements Supplier {
    @Override // functions.Supplier
    public final Object get() {
        // Returns whatever DataSourceBitmapLoader.b() yields on each call; nothing is cached here.
        return DataSourceBitmapLoader.b();
    }
}
