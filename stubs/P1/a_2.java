package P1;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Thin class for AndroidX's CreationExtras under its obfuscated name: b is the empty extras.
 */
public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
