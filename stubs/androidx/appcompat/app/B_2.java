package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for AppCompatDelegateImpl's non-public state that the app's copies of its code read
 * (the library's fields are not public): U the action mode view, Z the sub-decor, J the context,
 * b0 the status guard, B0/C0 scratch rects, g0 whether the top inset is kept, K the window, e0
 * whether the window has an action bar, p0 whether the delegate is destroyed.
 */
public class B_2 {
    public View U;
    public Rect B0;
    public Rect C0;
    public ViewGroup Z;
    public Context J;
    public View b0;
    public boolean g0;
    public Window K;
    public boolean e0;
    public boolean p0;

    /** The panels (PanelFeatureState) by feature id; null until one is made. */
    public A_2[] k0;

    /** Tells the window callback that a panel closed (callOnPanelClosed); a stand-in does nothing. */
    public void p(int featureId, A_2 panel, android.view.Menu menu) {
    }

    /** Closes a panel (closePanel); a stand-in does nothing. */
    public void s(A_2 panel, boolean doCallback) {
    }
}
