/*
 * Runnable doing one scale-screen step chosen by mode: 0 shifts the floating fretboard down by its
 * own height, 1 hides it, 2 shows it, and any other value sets initialized, the flag
 * ScaleClickListener reads to decide whether a tap hides or shows.
 */
package app.ui;

import android.view.View;

import com.zallatix.backtrackit.activities.ScaleActivity;

@SuppressWarnings("ALL")
public final class ScaleRunnable implements Runnable {

    @Override
    public final void run() {
        ScaleActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                if (activity.floatingFretboard != null) {
                    // getHeight is 0 before layout, so running this too early leaves the fretboard
                    // where it is.
                    activity.floatingFretboard.setTranslationY((float) activity.floatingFretboard.getHeight());
                }
                break;
            case 1:
                int defaultSelection = ScaleActivity.DEFAULT_SELECTION;
                activity.hideFloatingFretboard();
                break;
            case 2:
                int selection = ScaleActivity.DEFAULT_SELECTION;
                activity.showFloatingFretboard();
                break;
            default:
                activity.initialized = true;
                break;
        }
    }

    public ScaleRunnable(ScaleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;
    public final ScaleActivity activity;

}
