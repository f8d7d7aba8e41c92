package app.animation;

/** Stand-in for the animation library's spec factory functions. */
public final class AnimationSpecs {

    private AnimationSpecs() {
    }

    /** A spring spec; mask tells which arguments are defaults (the stand-in keeps its own). */
    public static AnimationSpec spring(int mask, Object visibilityThreshold) {
        return new AnimationSpec(1500.0f, visibilityThreshold);
    }
}
