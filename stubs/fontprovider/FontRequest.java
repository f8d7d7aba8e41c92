package fontprovider;

/**
 * Stand-in for AndroidX core's FontRequest: the provider authority and package, and the query
 * naming the font.
 */
public final class FontRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;

    public FontRequest(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
    }
}
