package app.session;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Glide's FactoryPools.Factory under a renamed name: makes a new object when the pool is empty.
 */
public interface SessionCallback extends FactoryPools.Factory<Object> {
}
