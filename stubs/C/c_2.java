package C;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Thin class for Compose's Arrangement.HorizontalOrVertical under its obfuscated name.
 */
public class c_2 extends d_2 {
    public c_2(Arrangement.HorizontalOrVertical arrangement) {
        super(arrangement);
    }
}
