package app.animation;

/** Stand-in for the animation library's one-value vector. */
public final class FloatVector {

    public float value;

    public FloatVector(float value) {
        this.value = value;
    }
}
