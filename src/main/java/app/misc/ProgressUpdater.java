/*
 * Passes each progress value through engine.convert and applies the converted value to the target
 * with the argument 1.
 */
package app.misc;

public final class ProgressUpdater implements ProgressListener {
    public ProgressTarget target;

    public ProgressEngine engine;

    @Override
    public final void setProgress(float progress) {
        ProgressTarget actor = this.target;
        ProgressEngine engine = this.engine;
        engine.apply(actor, engine.convert(progress), 1);
    }
}
