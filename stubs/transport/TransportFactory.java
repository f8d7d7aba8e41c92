package transport;

/**
 * Stand-in for the data transport factory.
 */
public interface TransportFactory {
}
