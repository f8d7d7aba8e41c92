package app.boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Stand-in for androidx.webkit's boundary reflection helper: wraps an invocation handler as the
 * given boundary interface.
 */
public final class BoundaryUtils {
    private BoundaryUtils() {
    }

    public static Object castTo(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryUtils.class.getClassLoader(), new Class[]{type}, handler);
    }
}
