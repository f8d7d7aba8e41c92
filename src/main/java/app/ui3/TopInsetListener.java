/*
 * Keeps a view's top padding at a fixed amount plus the current top window inset, leaves the other
 * three sides as they are, and passes the insets on unchanged.
 */
package app.ui3;

import android.util.Log;
import android.view.View;

import app.insets.InsetsListener;
import app.insets.InsetsSnapshot;

// Adds the top system inset to the view's top padding.
public final class TopInsetListener implements InsetsListener {

    public final int extraTop;

    public TopInsetListener(int extraTop) {
        this.extraTop = extraTop;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // The top value is read from inset type 519.
        int top = insets.impl.getInsets(519).top;
        StringBuilder sb = new StringBuilder("topInsets=");
        sb.append(top);
        sb.append(" v.getPaddingTop()=");
        sb.append(view.getPaddingTop());
        Log.d("zzz", sb.toString());
        // Top padding is set, not added. With extraTop 16 and an inset of 24, it stays 40 on every
        // dispatch.
        view.setPadding(view.getPaddingLeft(), this.extraTop + top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
