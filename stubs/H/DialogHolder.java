package H;

/**
 * Thin stand-in for the minified holder whose handler field TaskRunnable kind 3 reads; only that
 * field is known from its one caller.
 */
public class DialogHolder {
    public Object handler;
}
