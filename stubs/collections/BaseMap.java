package collections;

/**
 * Kotlin's kotlin.collections.AbstractMap under a renamed name.
 */
public abstract class BaseMap<K, V> extends kotlin.collections.AbstractMap<K, V> {
}
