package app.menu;

/**
 * A menu being built (AppCompat's MenuBuilder, renamed).
 */
public interface MenuBuilder {
}
