package app.geometry;

/**
 * Compose's Offset helpers under a readable name: an offset packed into a long (x in the high 32
 * bits, y in the low ones, as float bits); ORIGIN is Offset.Zero.
 */
public final class Offsets {
    public static final long ORIGIN = 0L;

    private Offsets() {
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
