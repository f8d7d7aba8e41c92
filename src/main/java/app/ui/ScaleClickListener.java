/*
 * Click handler for the scale screen whose action is fixed by mode at construction: mode 0 asks
 * the presenter to prepare playback, and every other mode toggles the floating fretboard, hiding
 * it when initialized is true and showing it otherwise.
 */
package app.ui;

import android.view.View;

import analytics.Analytics;
import com.zallatix.backtrackit.activities.ScaleActivity;

@SuppressWarnings("ALL")
public final class ScaleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ScaleActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // The first tap sets buttonLocked and disables and half-dims the button, so
                // further taps do nothing until something clears the lock.
                if (!activity.buttonLocked) {
                    activity.buttonLocked = true;
                    activity.presenter.prepare();
                    activity.actionButton.setEnabled(false);
                    activity.actionButton.setAlpha(0.5F);
                    Analytics.logEvent(activity, "User clicked play on scale");
                }
                break;
            case 1:
                // With no floatingFretboard the click is ignored.
                if (activity.floatingFretboard != null) {
                    if (activity.initialized) {
                        activity.hideFloatingFretboard();
                    } else {
                        activity.showFloatingFretboard();
                    }
                }
                break;
            default:
                if (activity.floatingFretboard != null) {
                    if (activity.initialized) {
                        activity.hideFloatingFretboard();
                    } else {
                        activity.showFloatingFretboard();
                    }
                }
                break;
        }
    }

    public ScaleClickListener(ScaleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;
    public final ScaleActivity activity;
}
