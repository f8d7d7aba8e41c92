package app.ui3;

/**
 * Implemented by the screen that hosts LoopOptionsFragment; the sheet's rows act on it.
 */
public interface LoopActions {
    void playLoop(com.zallatix.backtrackit.objects.Loop loop);
}
