package com.google.android.gms.common.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import o1.KeepOnScreenCondition;

/**
 * Stand-in for the library roles that the minified build merged into the app's v_2 (whose own
 * roles, kinds 24 and 25, are in v_2). Built with an activity, it is androidx core-splashscreen's
 * SplashScreen (the pre-Android 12 implementation), which is not on the class path: install() is
 * o(), setKeepOnScreenCondition() is y(...). Kind 30 is a Play services Api description (not
 * served), kind 40 Compose's draw context; m and w are Glide's safe-key generator and disk-cache
 * write locker.
 */
public class MergedRoles {
    public final Activity activity;
    public KeepOnScreenCondition keepOnScreenCondition;
    /** Which role, and the two objects it holds. */
    public final int kind;
    public Object A;
    public Object B;

    public MergedRoles(Activity activity) {
        this.activity = activity;
        this.kind = 0;
    }

    public MergedRoles(int kind, Object a, Object b) {
        this.activity = null;
        this.kind = kind;
        this.A = a;
        this.B = b;
    }

    /**
     * Kind 30: a Google Play services API description (stand-in for Api, not served); A is its
     * client builder, B its client key, name the API's name.
     */
    public MergedRoles(String name, Object clientBuilder, Object clientKey) {
        this(30, clientBuilder, clientKey);
        this.name = name;
    }

    /** The API's name, for kind 30. */
    public String name;

    /**
     * Kind 40: Compose's draw context (of a draw scope); A is its transform (an app.transforms.Holder
     * of this draw context), n() its size, l() its canvas, A(size) sets the size.
     */
    public MergedRoles(androidx.compose.ui.graphics.drawscope.DrawContext drawContext) {
        this(40, null, drawContext);
        this.A = new app.transforms.Holder(this);
    }

    /** The draw context's size, packed (kind 40). */
    public long n() {
        return (Long) drawContextCall("getSize-NH-jbRc", new Class[0]);
    }

    /** The draw context's size set, packed (kind 40). */
    public void A(long size) {
        drawContextCall("setSize-uvyYCjk", new Class[] {long.class}, size);
    }

    /** Calls a DrawContext method through the interface (its implementations are not public). */
    private Object drawContextCall(String name, Class[] types, Object... args) {
        try {
            return androidx.compose.ui.graphics.drawscope.DrawContext.class.getMethod(name, types).invoke(B, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The draw context's canvas (kind 40). */
    public app.graphics.DrawCanvas l() {
        return new app.graphics.DrawCanvas(((androidx.compose.ui.graphics.drawscope.DrawContext) B).getCanvas());
    }

    /** install(): the real library swaps the splash theme for the app theme; the activity keeps its own. */
    public void o() {
    }

    /** setKeepOnScreenCondition(): holds back drawing of the content while the condition holds. */
    public void y(KeepOnScreenCondition condition) {
        this.keepOnScreenCondition = condition;
        final View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (keepOnScreenCondition.shouldKeepOnScreen()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    private static final com.bumptech.glide.load.engine.cache.SafeKeyGenerator SAFE_KEYS =
            new com.bumptech.glide.load.engine.cache.SafeKeyGenerator();

    /** Glide's SafeKeyGenerator.getSafeKey (this role of the class), handed on to Glide's own. */
    public String m(cacheio.CacheKey key) {
        return SAFE_KEYS.getSafeKey(key);
    }

    /**
     * Glide's DiskCacheWriteLocker.release (this role of the class; A maps safe keys to their
     * diskcache.KeyLock, B is the diskcache.KeyLockPool): drops one hold on the key's lock, returns
     * an unheld lock to the pool (at most 10 kept) and unlocks it. Glide's own locker is package
     * private, and the first commit's put() takes the lock through A and B itself, so this stays.
     */
    public void w(String safeKey) {
        diskcache.KeyLock lock;
        synchronized (this) {
            lock = (diskcache.KeyLock) ((java.util.HashMap) A).get(safeKey);
            if (lock == null || lock.holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey);
            }
            lock.holders--;
            if (lock.holders == 0) {
                ((java.util.HashMap) A).remove(safeKey);
                diskcache.KeyLockPool keyPool = (diskcache.KeyLockPool) B;
                synchronized (keyPool.pool) {
                    if (keyPool.pool.size() < 10) {
                        keyPool.pool.offer(lock);
                    }
                }
            }
        }
        lock.mutex.unlock();
    }
}
