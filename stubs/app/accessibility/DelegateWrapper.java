package app.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * AndroidX core's AccessibilityDelegateAdapter under a renamed name: the framework delegate that
 * carries a view's AccessibilityDelegateCompat in the field compat.
 */
public final class DelegateWrapper extends View.AccessibilityDelegate {
    public final AccessibilityDelegateCompat compat;

    public DelegateWrapper(AccessibilityDelegateCompat compat) {
        this.compat = compat;
    }
}
