package app.springs;

/**
 * A spring of the given mass and tension, at rest within threshold.
 */
public final class Spring implements Item {
    public final float mass;
    public final float tension;
    public final float threshold;

    public Spring(float mass, float tension, float threshold) {
        this.mass = mass;
        this.tension = tension;
        this.threshold = threshold;
    }
}
