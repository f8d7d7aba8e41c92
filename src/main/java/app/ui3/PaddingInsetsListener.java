/*
 * Pads a view by the current window insets plus fixed extra amounts each time insets are
 * dispatched, and passes the same insets on unchanged.
 */
package app.ui3;

import android.util.Log;
import android.view.View;

import app.insets.InsetsImpl;
import app.insets.InsetsListener;
import app.insets.InsetsSnapshot;

// Adds the system insets on all four sides to the given base paddings.
public final class PaddingInsetsListener implements InsetsListener {

    public final int extraLeft;

    public final int extraTop;

    public final int extraRight;

    public final int extraBottom;

    public PaddingInsetsListener(int left, int top, int right, int bottom) {
        this.extraLeft = left;
        this.extraTop = top;
        this.extraRight = right;
        this.extraBottom = bottom;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // All four sides are read from the same inset type, 519, on the snapshot's implementation
        // object.
        InsetsImpl impl = insets.impl;
        int bottom = impl.getInsets(519).bottom;
        int top = impl.getInsets(519).top;
        int left = impl.getInsets(519).left;
        int right = impl.getInsets(519).right;
        StringBuilder sb = new StringBuilder("setViewTopBottomInsets bottomInset=");
        sb.append(bottom);
        Log.d("zzz", sb.toString());
        // Padding is rebuilt from the stored extras rather than added to the current padding, so
        // repeated dispatches do not pile up. With extraTop 8 and a top inset of 24, the top
        // padding is 32 every time.
        view.setPadding(left + this.extraLeft, top + this.extraTop, right + this.extraRight, bottom + this.extraBottom);
        return insets;
    }
}
