package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: wraps a handler as a proxy of
 * the given interface.
 */
public final class BoundaryReflection {
    private BoundaryReflection() {
    }

    public static Object castToSuppLibClass(Class<?> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class<?>[] {clazz}, handler);
    }
}
