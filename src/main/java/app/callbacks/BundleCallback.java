/*
 * Callback contract that hands a Bundle to its receiver under a string key.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void deliver(String key, Bundle bundle);
}
