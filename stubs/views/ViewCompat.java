package views;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * androidx core's ViewCompat under the app's name: dispatchApplyWindowInsets hands on to it;
 * animatorMap stands for its private map of view property animators.
 */
public final class ViewCompat {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewCompat() {
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return androidx.core.view.ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}
