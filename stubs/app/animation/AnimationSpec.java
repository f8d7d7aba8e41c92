package app.animation;

/** Stand-in for the animation library's spring/tween specification. */
public class AnimationSpec {

    public final float stiffness;

    public final Object visibilityThreshold;

    public AnimationSpec(float stiffness, Object visibilityThreshold) {
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
