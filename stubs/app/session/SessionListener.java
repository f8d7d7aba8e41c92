package app.session;

/**
 * Makes a new object each time create() is called.
 */
public interface SessionListener {
    Object create();
}
