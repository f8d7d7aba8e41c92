package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * AndroidX core's ActivityRecreator under its obfuscated name: the hidden framework members it
 * reaches by reflection (a ActivityThread, b Activity.mMainThread, c Activity.mToken, d
 * performStopActivity(IBinder, boolean, String), e performStopActivity(IBinder, boolean), f
 * requestRelaunchActivity) and g, a main-thread handler. A member that can't be found is null.
 */
public final class d_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Class a = findClass("android.app.ActivityThread");
    public static final Field b = findField("mMainThread");
    public static final Field c = findField("mToken");
    public static final Method d = findMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method e = findMethod("performStopActivity", android.os.IBinder.class, boolean.class);
    public static final Method f = findRelaunch();

    private d_2() {
    }

    private static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class... types) {
        if (a == null) {
            return null;
        }
        try {
            Method method = a.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * This stub looks the method up on every API level. AndroidX's ActivityRecreator looks it up
     * only on API 26 and 27 and leaves it null on every other level.
     */
    private static Method findRelaunch() {
        if (a == null) {
            return null;
        }
        try {
            Method method = a.getDeclaredMethod("requestRelaunchActivity", android.os.IBinder.class,
                    java.util.List.class, java.util.List.class, int.class, boolean.class,
                    android.content.res.Configuration.class, android.content.res.Configuration.class,
                    boolean.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
