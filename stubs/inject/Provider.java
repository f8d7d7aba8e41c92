package inject;

/**
 * The injection provider interface (javax.inject.Provider) under a renamed name: get() gives an
 * instance.
 */
public interface Provider extends javax.inject.Provider<Object> {
    @Override
    Object get();
}
