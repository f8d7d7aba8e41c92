package transport.provider;

/**
 * Stand-in for the transport runtime's TransportBackend (not served): the backend that sends
 * logged events; the stand-in backends send nothing.
 */
public interface PlaylistHolder {
    /** The backend's name. */
    String getName();
}
