package app.misc;

/** Stand-in for the library engine that ProgressUpdater drives: it records the last value applied. */
public class ProgressEngine {

    public float lastValue;

    public float convert(float progress) {
        return progress;
    }

    public void apply(ProgressTarget target, float value, int mode) {
        this.lastValue = value;
    }
}
