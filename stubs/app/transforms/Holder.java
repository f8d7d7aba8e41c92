package app.transforms;

/**
 * Thin class for Compose's DrawTransform of a draw context under a readable name: target is the draw
 * context it transforms (a com.google.android.gms.common.internal.v_2 of kind 40).
 */
public final class Holder {
    public final Object target;

    public Holder(Object target) {
        this.target = target;
    }
}
