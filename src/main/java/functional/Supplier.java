package functional;

/**
 * A deferred piece of work that gives a result when run (the pitch change a debounced picker
 * applies).
 */
public interface Supplier {
    Object applyPitch();
}
