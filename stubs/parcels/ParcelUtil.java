package parcels;

/**
 * Stand-in for Google Play services' parcel helper (not served): marker is its field-header mark.
 */
public final class ParcelUtil {
    public static int marker = 0;

    private ParcelUtil() {
    }
}
