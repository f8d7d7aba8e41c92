package graphics;

import androidx.compose.ui.graphics.ColorKt;

import java.lang.reflect.Method;

/**
 * Renamed members of Compose's packed color (androidx.compose.ui.graphics.Color, a long). Each one
 * hands on to the real class; its inline-class members carry names Java can't spell, so they are
 * reached by reflection.
 */
public final class Color {
    /** The packed value of Color.Unspecified. */
    public static final long UNSPECIFIED = ColorKt.UnspecifiedColor;

    private Color() {
    }

    /** Color.getAlpha: the alpha channel of the packed color. */
    public static float alphaOf(long color) {
        return (Float) call("getAlpha-impl", color);
    }

    /** Color.equals: two packed colors are equal when their longs are. */
    public static boolean areEqual(long first, long second) {
        return (Boolean) call2("equals-impl0", first, second);
    }

    /** Color.toString, for example "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
    public static String asString(long color) {
        return (String) call("toString-impl", color);
    }

    private static Object call(String name, long value) {
        try {
            Method method = androidx.compose.ui.graphics.Color.class.getMethod(name, long.class);
            return method.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Object call2(String name, long first, long second) {
        try {
            Method method = androidx.compose.ui.graphics.Color.class.getMethod(name, long.class, long.class);
            return method.invoke(null, first, second);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
