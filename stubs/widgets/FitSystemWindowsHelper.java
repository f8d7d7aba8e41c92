package widgets;

import java.lang.reflect.Method;

/**
 * Stand-in for appcompat ViewUtils' private statics: whether the hidden
 * View.computeFitSystemWindows was looked up, and the method found.
 */
public final class FitSystemWindowsHelper {
    public static boolean initialized;
    public static Method computeMethod;

    private FitSystemWindowsHelper() {
    }
}
