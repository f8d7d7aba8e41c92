package layouts;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for a material layout that pads itself by the window insets it is given.
 */
public class InsetsLayout extends FrameLayout {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetsLayout(Context context) {
        super(context);
    }

    /** Applies the stored insets as padding. */
    public void applyInsets() {
        setPadding(insetLeft, insetTop, insetRight, getPaddingBottom());
    }
}
