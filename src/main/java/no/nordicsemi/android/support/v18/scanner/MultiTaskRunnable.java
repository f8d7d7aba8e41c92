package no.nordicsemi.android.support.v18.scanner;

/**
 * A task a list row posts to its handler while it shows progress (the placeholder row of a track
 * list) and removes again when the row is recycled.
 */
public interface MultiTaskRunnable extends Runnable {
}
