package graphics;

/**
 * Stand-in for a holder of a shared graphics object (Compose internals): the object once made.
 */
public class GraphicsHolder {
    public Object value;
}
