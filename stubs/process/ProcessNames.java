package process;

import java.lang.reflect.Method;

/**
 * Stand-in for the Firebase helper that names the current process on Android before API 28: it
 * asks ActivityThread.currentProcessName and gives null when that can't be had.
 */
public final class ProcessNames {
    private ProcessNames() {
    }

    public static String currentProcessName() {
        try {
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentProcessName");
            return (String) method.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
