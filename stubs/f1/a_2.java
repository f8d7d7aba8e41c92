package f1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Thin stand-in for the obfuscated name of AndroidX's ContextCompat: hands each call on to it.
 */
public final class a_2 {
    private a_2() {
    }

    /** ContextCompat.checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
