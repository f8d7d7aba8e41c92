package app.reflect;

import java.lang.reflect.Constructor;

import app.window.WindowUtil;

/**
 * Gson's reflection helper under a renamed name: describe names a constructor as
 * "Class(ParamType, ...)".
 */
public final class ReflectionHelper {
    /** The helper for the running Java version; this build needs none. */
    public static final WindowUtil helper = null;

    private ReflectionHelper() {
    }

    public static String describe(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(types[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
