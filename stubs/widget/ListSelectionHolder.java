package widget;

/**
 * Stand-in for a list's selection drawable holder (library internal, not served).
 */
public class ListSelectionHolder {
    public Object pendingRunnable;

    public void drawableStateChanged() {
    }
}
