package vectors;

/**
 * Stand-in for Compose's MutableVector: a growable array over the given backing array.
 */
public class ObjectVector {
    public Object[] content;
    public int size;

    public ObjectVector(Object[] content) {
        this.content = content;
    }
}
