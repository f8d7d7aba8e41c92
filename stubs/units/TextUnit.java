package units;

import java.lang.reflect.Method;

/**
 * Renamed members of Compose's packed text unit (androidx.compose.ui.unit.TextUnit, a long). Each
 * one hands on to the real class; its inline-class members carry names Java can't spell, so they
 * are reached by reflection.
 */
public final class TextUnit {
    private TextUnit() {
    }

    /** TextUnit.equals: two packed units are equal when their longs are. */
    public static boolean areEqual(long first, long second) {
        return (Boolean) call("equals-impl0", new Class<?>[] {long.class, long.class}, first, second);
    }

    /** TextUnit.toString, for example "12.0.sp". */
    public static String asString(long unit) {
        return (String) call("toString-impl", new Class<?>[] {long.class}, unit);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = androidx.compose.ui.unit.TextUnit.class.getMethod(name, types);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
