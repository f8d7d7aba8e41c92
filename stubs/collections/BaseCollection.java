package collections;

/**
 * Kotlin's kotlin.collections.AbstractCollection under a renamed name.
 */
public abstract class BaseCollection<E> extends kotlin.collections.AbstractCollection<E> {
}
