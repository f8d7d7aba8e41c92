package inject;

/**
 * Stand-in for Firebase's deferred component provider (Firebase is not served): null until the
 * component is there, and it never is.
 */
public interface DeferredProvider {
    Object get();
}
