package r1;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * AndroidX's ViewCompat under an obfuscated name: l(view, listener) is
 * setOnApplyWindowInsetsListener.
 */
public final class F_2 {
    private F_2() {
    }

    public static void l(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
