package app.style;

/**
 * Stand-in for the Compose text object whose shared instance StyleHolder keeps; the span that
 * reads it uses no member of it.
 */
public final class TextStyle {
}
