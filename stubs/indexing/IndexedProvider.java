package indexing;

/**
 * Stand-in for a provider of entries by index.
 */
public interface IndexedProvider {
    Entry get(int index);
}
