package app.misc;

/** Stand-in for the library's progress listener that ProgressUpdater implements. */
public interface ProgressListener {

    void setProgress(float progress);
}
