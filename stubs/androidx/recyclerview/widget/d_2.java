package androidx.recyclerview.widget;

import java.util.concurrent.ExecutorService;

/**
 * Thin class for the shared diff executor of AsyncDifferConfig.Builder: a is the lock, b the pool
 * made once under it.
 */
public final class d_2 {
    public static final Object a = new Object();
    public static ExecutorService b;
}
