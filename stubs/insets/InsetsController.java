package insets;

import android.view.View;

/**
 * Stand-in for androidx core's API 30 soft keyboard controller (not public): the view whose window
 * it controls.
 */
public class InsetsController {
    public final int kind;
    public View view;

    public InsetsController(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
