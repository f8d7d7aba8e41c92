package app.specs;

/**
 * Stand-in for Google Play services' Api.ClientKey (not served): the key an API's client is
 * registered under, told apart by kind.
 */
public final class SpecFactory {
    public final int kind;

    public SpecFactory(int kind) {
        this.kind = kind;
    }
}
