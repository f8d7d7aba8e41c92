package app.style;

/**
 * Holds the shared TextStyle instance that the minified text code reads before drawing.
 */
public final class StyleHolder {
    public static final TextStyle style = new TextStyle();

    private StyleHolder() {
    }
}
