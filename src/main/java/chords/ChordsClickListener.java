/*
 * Handles every control of the chords looper in one class, with the kind set at construction
 * choosing the action. Playback and the equalizer act on the shared ChordManager in
 * BacktrackitApp.storageHelper, and the other kinds start screens from the looper activity. Kinds
 * 4, 5 and any value above 3 fall to the default branch, which opens the guitar scales screen.
 */
package chords;

import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.view.View;

import analytics.Analytics;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.chordprogression.ChordsLooperActivity;

import looper.ChordManager;

/**
 * Click listener of the chords looper's controls: kind 0 play/pause, 1 equalizer, 2 share the
 * progression, 3 sound pack store, 4 and 5 the guitar scales screen for the progression.
 */
public final class ChordsClickListener implements View.OnClickListener {
    private static final String STORE_ACTIVITY =
        "com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity";
    private static final String GUITAR_SCALES_ACTIVITY =
        "com.zallatix.backtrackit.activities.chordprogression.guitar.ChordsLooperGuitarScalesActivity";

    public final ChordsLooperActivity activity;
    public final int kind;

    public ChordsClickListener(ChordsLooperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ChordManager chordManager = BacktrackitApp.storageHelper;
        switch (kind) {
            case 0:
                // Acts as a toggle: a playing looper stops, and otherwise it starts only when the
                // activity allows playback. Only a real start is logged.
                if (chordManager.isPlaybackActive) {
                    chordManager.stop();
                } else if (activity.isPlaybackEnabled()) {
                    Analytics.logEvent(activity, "Chords Looper Play");
                    chordManager.play();
                }
                break;
            case 1: {
                Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
                intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, chordManager.getPlayer().getAudioSessionId());
                intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, activity.getPackageName());
                intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
                // Checking for a handler first means a device with no equalizer app does nothing
                // instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(activity.progressionButton.getText()));
                activity.startActivity(Intent.createChooser(intent, "Share"));
                break;
            }
            case 3:
                // Goes through the activity's result launcher, so the store's answer comes back to
                // the looper when the store closes.
                activity.resultLauncher.launch(new Intent().setClassName(activity, STORE_ACTIVITY));
                break;
            default:
                activity.startActivity(new Intent().setClassName(activity, GUITAR_SCALES_ACTIVITY));
                break;
        }
    }
}
