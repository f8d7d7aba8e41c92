package K8;

import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Thin class for Compose's colorResource under its obfuscated name: j(id, composer) is the colour of
 * a resource id, packed as a long.
 */
public final class b_2 {
    private b_2() {
    }

    public static long j(int id, P.p_2 composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
