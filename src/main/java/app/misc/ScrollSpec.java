package app.misc;

/**
 * Works out how far a container must scroll to bring a span of the given size at the given
 * offset into view.
 */
public interface ScrollSpec {
    float computeScrollDelta(float offset, float size, float containerSize);
}
