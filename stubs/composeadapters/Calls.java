package composeadapters;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls Compose functions whose JVM names Java source cannot spell (Kotlin adds a hash to the names
 * of functions that take value classes, such as Text--4IGK_g or TextAlign.box-impl). A method is
 * looked up once per class, name and argument types, as the first whose parameters take the
 * arguments.
 */
public final class Calls {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();

    private Calls() {
    }

    /** Calls the static method name of owner with the given arguments. */
    public static Object call(Class owner, String name, Object... args) {
        return invoke(owner, null, name, args);
    }

    /** Calls the instance method name of target with the given arguments. */
    public static Object callOn(Object target, String name, Object... args) {
        return invoke(target.getClass(), target, name, args);
    }

    /** Whether each argument fits its parameter (null fits any object type, boxes fit primitives). */
    private static boolean accepts(Class[] types, Object[] args) {
        for (int n = 0; n < types.length; n++) {
            Class type = types[n];
            Object arg = args[n];
            if (arg == null) {
                if (type.isPrimitive()) {
                    return false;
                }
            } else if (type.isPrimitive()) {
                if (!PRIMITIVES.get(type).isInstance(arg)) {
                    return false;
                }
            } else if (!type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static final java.util.Map<Class, Class> PRIMITIVES = java.util.Map.of(boolean.class, Boolean.class,
            int.class, Integer.class, long.class, Long.class, float.class, Float.class, double.class, Double.class,
            char.class, Character.class, byte.class, Byte.class, short.class, Short.class);

    private static Object invoke(Class owner, Object target, String name, Object[] args) {
        StringBuilder keyBuilder = new StringBuilder(owner.getName()).append('#').append(name);
        for (Object arg : args) {
            keyBuilder.append('#').append(arg == null ? "null" : arg.getClass().getName());
        }
        String key = keyBuilder.toString();
        Method method = METHODS.get(key);
        if (method == null) {
            for (Method candidate : owner.getMethods()) {
                if (candidate.getName().equals(name) && candidate.getParameterCount() == args.length
                        && accepts(candidate.getParameterTypes(), args)) {
                    method = candidate;
                    break;
                }
            }
            if (method == null) {
                throw new IllegalStateException("No method " + name + " with " + args.length + " parameters in " + owner);
            }
            METHODS.put(key, method);
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
