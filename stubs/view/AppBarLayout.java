package view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the parts of Material's AppBarLayout that its insets listener touches (its last
 * insets and status bar foreground), which the real class keeps private.
 */
public class AppBarLayout extends LinearLayout {
    public Insets lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTopInset() {
        return lastInsets != null && lastInsets.insets != null ? lastInsets.insets.getSystemWindowInsetTop() : 0;
    }
}
