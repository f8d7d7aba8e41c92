package holders;

/**
 * A holder of one value (a final-variable capture box).
 */
public class ValueHolder {
    public Object value;
}
