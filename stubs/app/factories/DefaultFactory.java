package app.factories;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Glide's FactoryPools resetters under a renamed name, by kind: 1 is the default resetter, which
 * leaves a released object as it is.
 */
public final class DefaultFactory implements FactoryPools.Resetter<Object> {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void reset(Object object) {
    }
}
