package android.support.v4.media.session;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Thin stand-in for MediaSessionCompat under its shortened name: A holds the implementation with
 * the session token.
 */
public final class q_2 implements Pools.Pool<Object> {
    public final MediaSessionCompat session;
    public final Object A;

    public q_2(MediaSessionCompat session) {
        this.session = session;
        this.A = new o_2(session.getSessionToken());
    }

    /** For the FFT role: the window function (null when none applies). */
    public Object B;
    /** For the FFT role: the window's coefficients. */
    public Object C;

    /**
     * The windowed FFT of the key analysis: A is the FFT (dsp.PlaylistHolder) of size samples,
     * B the window function and C its coefficients.
     */
    public q_2(int size, dsp.WindowFunction window) {
        this.session = null;
        this.A = new dsp.PlaylistHolder(size);
        this.B = window;
        this.C = window == null ? null : window.generateCurve(size);
    }

    /** For the pool role: 2, Glide's FactoryPool (see app.session.MediaSessionFactory). */
    public int kind;

    /**
     * Glide's FactoryPool (kind 2): A is the backing pool, B the factory that makes an object when
     * the pool is empty, C the resetter run on each released object. (Glide's own pool also
     * marks its Poolables' StateVerifier recycled; that member is package-private there.)
     */
    public q_2(Object pool, Object factory, Object resetter, int kind) {
        this.session = null;
        this.A = pool;
        this.B = factory;
        this.C = resetter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object acquire() {
        Object result = ((Pools.Pool<Object>) A).acquire();
        if (result == null) {
            result = ((FactoryPools.Factory<Object>) B).create();
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean release(Object instance) {
        ((FactoryPools.Resetter<Object>) C).reset(instance);
        return ((Pools.Pool<Object>) A).release(instance);
    }
}
