package g8;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

/**
 * Thin class for Compose's Modifier.clip under its obfuscated name.
 */
public final class a_2 {
    private a_2() {
    }

    public static b0.n_2 p(Modifier modifier, c5.e_2 shape) {
        return b0.n_2.of(ClipKt.clip(b0.n_2.unwrap(modifier), shape.shape));
    }
}
