package mappers;

/**
 * Stand-in for Firebase's fetch continuation (not served).
 */
public class Mapper {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public Mapper(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
