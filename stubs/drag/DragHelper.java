package drag;

/**
 * Stand-in for a drag helper (library internal, not served).
 */
public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        this.dragState = state;
    }
}
