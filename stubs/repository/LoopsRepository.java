package repository;

/**
 * Three related objects kept together (a Kotlin Triple with its parts in public fields).
 */
public final class LoopsRepository {
    public final Object first;
    public final Object second;
    public final Object third;

    public LoopsRepository(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
