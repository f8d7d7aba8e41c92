package app.popup;

/**
 * A popup that shows a menu (AppCompat's MenuPopup, renamed).
 */
public interface MenuPopup {
    boolean isShowing();
}
