package app.runtime;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed by set, with the value it gives when it is cancelled before being set.
 */
public final class SettableFuture extends AbstractFuture<Object> {
    public final Object defaultValue;

    public SettableFuture(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    /** Completes the future with its default value. */
    public boolean setDefault() {
        return super.set(this.defaultValue);
    }
}
