package transport;

/**
 * Stand-in for a data transport payload encoding, named by its format ("json").
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
