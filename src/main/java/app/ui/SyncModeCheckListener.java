/*
 * Stores the sync switch state on the activity and restarts its hide timer. It then scrolls to the
 * current chord when the switch is on, or applies the chosen root and quality when it is off.
 */
package app.ui;

import android.widget.CompoundButton;

import analytics.Analytics;
import analytics.MessageHelper;

public final class SyncModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PianoSyncedActivity host;

    public SyncModeCheckListener(PianoSyncedActivity host) {
        this.host = host;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PianoSyncedActivity p = host;
        p.switchChecked = checked;
        // The timer restarts on every toggle, before either branch runs.
        p.restartHideTimer();
        if (p.switchChecked) {
            p.scrollToChord(p.currentIndex);
        } else {
            String rootName = Analytics.NOTE_NAMES[p.rootIndex];
            String chordQuality = MessageHelper.qualities[p.modeIndex];

            p.applyChord(rootName, chordQuality);
        }
    }
}
