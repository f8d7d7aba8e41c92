package indexing;

/**
 * Stand-in for one entry of an indexed provider.
 */
public class Entry {
}
