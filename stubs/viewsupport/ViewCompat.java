package viewsupport;

import java.util.WeakHashMap;

/**
 * Stand-in for the view compat helper's map of views to their property animators.
 */
public final class ViewCompat {

    public static WeakHashMap sViewPropertyAnimatorMap = null;

    private ViewCompat() {
    }
}
