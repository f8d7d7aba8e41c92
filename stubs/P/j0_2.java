package P;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Thin class for Compose's CompositionLocalMap under its obfuscated name (the map a layout node
 * gets); d_2.O hands the map itself to the node.
 */
public final class j0_2 implements CompositionLocalMap {
    public final CompositionLocalMap map;

    public j0_2(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }
}
