package analytics;

/**
 * A lookup table the download code reads before checking for an existing file, which makes sure
 * this class is loaded; its entries are not used there.
 */
public final class Lookups {
    public static final int[] codes = new int[0];

    private Lookups() {
    }
}
