package geometry;

import composeadapters.Calls;

/**
 * Thin class for Compose's Offset (a point packed into a long) under its readable name:
 * packedValue is the packed point, getX and getY read its coordinates.
 */
public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    /** The point of Compose's own boxed Offset. */
    public static Offset of(androidx.compose.ui.geometry.Offset offset) {
        return new Offset((Long) Calls.callOn(offset, "unbox-impl"));
    }

    public static float getX(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float getY(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
    }
}
