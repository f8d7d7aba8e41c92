package units;

import java.lang.reflect.Method;

/**
 * Renamed members of Compose's packed TextUnit (a long): getType is TextUnit.getType, getValue
 * TextUnit.getValue. Each hands on to the real class; the inline-class members carry names Java
 * can't spell, so they are reached by reflection.
 */
public final class PackedUnit {
    private PackedUnit() {
    }

    public static long getType(long unit) {
        return (Long) call("getType-UIouoOA", unit);
    }

    public static float getValue(long unit) {
        return (Float) call("getValue-impl", unit);
    }

    private static Object call(String name, long unit) {
        try {
            Method method = androidx.compose.ui.unit.TextUnit.class.getMethod(name, long.class);
            return method.invoke(null, unit);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
