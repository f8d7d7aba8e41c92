package sheet;

/**
 * Stand-in for BottomSheetBehavior's settling tracker (not public): the behavior, the state it
 * settles to, and whether a settle step is posted.
 */
public class SheetSettler {
    public Object behavior;
    public int targetState;
    public boolean pending;

    public void continueSettlingToState(int state) {
        this.targetState = state;
    }
}
