package P;

import androidx.compose.runtime.Composer;

/**
 * Thin class for Composer.Companion under its obfuscated name: a is the Empty marker that
 * rememberedValue answers for an empty slot.
 */
public final class l_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private l_2() {
    }
}
