package app.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import java.lang.reflect.Method;

/**
 * AndroidX core's ViewCompat accessibility members under renamed names: each hands on to the real
 * androidx.core.view.ViewCompat.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    /**
     * The view's delegate, as a DelegateWrapper around the compat delegate AndroidX finds for it,
     * or null when the view has none.
     */
    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        AccessibilityDelegateCompat compat = androidx.core.view.ViewCompat.getAccessibilityDelegate(view);
        return compat == null ? null : new DelegateWrapper(compat);
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        androidx.core.view.ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    /** ViewCompat.notifyViewAccessibilityStateChangedIfNeeded, which AndroidX keeps package-private. */
    public static void notifyAccessibilityStateChanged(int changeType, View view) {
        try {
            Method method = androidx.core.view.ViewCompat.class.getDeclaredMethod(
                    "notifyViewAccessibilityStateChangedIfNeeded", View.class, int.class);
            method.setAccessible(true);
            method.invoke(null, view, changeType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
