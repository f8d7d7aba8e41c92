package app.collection;

import androidx.collection.ArrayMap;

/**
 * AndroidX's ArrayMap under a renamed name, as media compat's table of metadata key types.
 */
public final class KeyMap extends ArrayMap<Object, Object> {
}
