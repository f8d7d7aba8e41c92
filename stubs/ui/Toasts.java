package ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Thin hand-on to Toast.makeText(...).show().
 */
public final class Toasts {
    private Toasts() {
    }

    /**
     * Duration comes before text, the reverse of Toast.makeText's argument order.
     */
    public static void show(Context context, int duration, String text) {
        Toast.makeText(context, text, duration).show();
    }
}
