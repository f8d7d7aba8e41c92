package app.ui3;

/**
 * Told when a CustomSpinner's drop-down opens (markVisible) and closes (markHidden), so a screen
 * can keep its controls on screen meanwhile. Both do nothing unless overridden.
 */
public interface SpinnerEventsListener {
    default void markVisible() {
    }

    default void markHidden() {
    }
}
