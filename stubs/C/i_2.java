package C;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Thin class for Compose's Arrangement under its obfuscated name, the used arrangements: a Start,
 * c Top, d Center and e SpaceBetween.
 */
public final class i_2 {
    public static final d_2 a = new d_2(Arrangement.INSTANCE.getStart());
    public static final d_2 c = new d_2(Arrangement.INSTANCE.getTop());
    public static final c_2 d = new c_2(Arrangement.INSTANCE.getCenter());
    public static final c_2 e = new c_2(Arrangement.INSTANCE.getSpaceBetween());

    private i_2() {
    }
}
