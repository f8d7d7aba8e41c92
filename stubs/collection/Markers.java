package collection;

/**
 * Stand-in for the collection library's marker objects: DELETED fills a removed slot of a LongMap.
 */
public final class Markers {
    public static final Object DELETED = new Object();

    private Markers() {
    }
}
