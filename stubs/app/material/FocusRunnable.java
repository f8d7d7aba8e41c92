package app.material;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Material's posted runnable that shows the soft keyboard for a focused view (kind 1).
 */
public class FocusRunnable implements Runnable {
    public final View view;
    public final int kind;

    public FocusRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }
}
