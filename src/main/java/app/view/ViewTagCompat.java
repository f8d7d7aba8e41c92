/*
 * Base for a per-view value that subclasses set directly on platforms at or above sdkVersion. On
 * older platforms the value is kept in a view tag under tagKey, and a change is announced through
 * an accessibility notification. Subclasses supply getValue, setValue and shouldUpdate. The
 * default constructor also makes sure a shared DelegateRegistry exists.
 */
package app.view;

import androidx.core.view.AccessibilityDelegateCompat;
import app.accessibility.DelegateWrapper;
import app.accessibility.ViewCompat;
import app.registry.DelegateRegistry;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

// readShort reuses sdkVersion as the buffer offset, eventType as the length and tagClass as the buffer
public abstract class ViewTagCompat {
    public int eventType;
    public Object tagClass;
    public int tagKey;
    public int sdkVersion;

    public ViewTagCompat() {
        if (DelegateRegistry.instance == null) {
            DelegateRegistry.instance = new DelegateRegistry(3);
        }
    }

    public int readShort(int index) {
        int n = eventType;
        // An index at or past eventType returns 0 without reading the buffer.
        if (index < n) {
            return ((ByteBuffer) tagClass).getShort(sdkVersion + index);
        }
        return 0;
    }

    public abstract Object getValue(View v);

    public abstract void setValue(View v, Object value);

    public void applyValue(View view, Object value) {
        if (Build.VERSION.SDK_INT >= sdkVersion) {
            setValue(view, value);
        } else {
            Object currentValue;
            if (Build.VERSION.SDK_INT >= sdkVersion) {
                currentValue = getValue(view);
            } else {
                Object obj = view.getTag(tagKey);
                // A tag of any other type counts as no current value.
                currentValue = ((Class) tagClass).isInstance(obj) ? obj : null;
            }
            // Only a change that shouldUpdate approves touches the view.
            if (shouldUpdate(currentValue, value)) {
                AccessibilityDelegateCompat accessibilityDelegateCompat = null;
                View.AccessibilityDelegate delegate = ViewCompat.getAccessibilityDelegate(view);
                if (delegate != null) {
                    // An existing delegate is kept: a DelegateWrapper's compat is reused, any
                    // other delegate is wrapped, and a view with none gets a new one.
                    if (!(delegate instanceof DelegateWrapper)) {
                        accessibilityDelegateCompat = new AccessibilityDelegateCompat(delegate);
                    } else {
                        accessibilityDelegateCompat = ((DelegateWrapper) delegate).compat;
                    }
                }
                if (accessibilityDelegateCompat == null) {
                    accessibilityDelegateCompat = new AccessibilityDelegateCompat();
                }
                ViewCompat.setAccessibilityDelegate(view, accessibilityDelegateCompat);
                view.setTag(tagKey, value);
                // eventType is passed as the change type of the accessibility notification.
                ViewCompat.notifyAccessibilityStateChanged(eventType, view);
            }
        }
    }

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    /**
     * Skips the registry setup that the default constructor performs.
     */
    public ViewTagCompat(int ignored) {
    }
}
