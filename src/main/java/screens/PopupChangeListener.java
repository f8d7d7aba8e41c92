package screens;

/**
 * What the player screen hands a key or tempo popup to be told of its changes (BaseShiftDialog
 * keeps it as its listener): kind 0 with the screen's song analysis as target.
 */
public final class PopupChangeListener {
    public final int kind;
    public final Object target;

    public PopupChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
