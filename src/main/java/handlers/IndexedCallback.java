package handlers;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Callback of the sound-pack store, chosen by kind. Kind 4 takes the result of the activity the
 * store starts; kind 5 pads the store's root view by the system bars once the window draws behind
 * them.
 */
public final class IndexedCallback implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 4: the store reloads its packs from the server, so the result needs no handling.
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
