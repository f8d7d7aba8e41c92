package scroll;

import android.view.View;
import android.widget.ListView;

/**
 * Stand-in for a list auto-scroll helper (library internal, not served).
 */
public class ListScrollHelper {
    public boolean animating;
    public boolean needsStart;
    public boolean needsCancel;
    public ScrollAnimator scroller = new ScrollAnimator();
    public View target;
    public ListView listView;

    public boolean canScroll() {
        return false;
    }
}
