package analysis;

/**
 * Receives what the audio analysis finds: onsets (a time in seconds and their strength) and pitch
 * readings. A handler that does not follow pitch keeps the default, which ignores them.
 */
public interface ResultHandler {
    /** An onset at time seconds with the given strength. */
    void addPoint(double time, double salience);

    /** A pitch reading in Hz, or -1 when the block held no clear pitch. */
    default void handlePitch(float pitchHz, float probability, double timeSeconds) {
    }
}
