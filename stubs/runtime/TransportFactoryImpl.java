package runtime;

import transport.Encoding;
import transport.Transport;
import transport.TransportFactory;

/**
 * Stand-in for the data transport runtime's factory: hands out channels that send nothing.
 */
public final class TransportFactoryImpl implements TransportFactory {
    public Transport getTransport(String name, Encoding encoding, Object transformer) {
        return new Transport(name, encoding, transformer);
    }
}
