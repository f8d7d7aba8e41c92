/*
 * Routes one checked-state change from a toggle to one of five targets, chosen by mode. It can
 * enable the equalizer or bass boost effect and save the choice in shared preferences, switch beat
 * looping for the player, switch fretboard sync in the chord looper, or copy the state onto a
 * chip. The target is held as a plain Object and cast inside onCheckedChanged, so the mode passed
 * to the constructor must match the target's real type, or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.widget.CompoundButton;

import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.material.chip.Chip;
import com.zallatix.backtrackit.activities.EqualizerActivity;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.activities.chordprogression.guitar.ChordsLooperGuitarScalesActivity;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.service.MusicService;

import prefs.PreferenceWriter;
import equalizer.EqualizerSession;
import app.audio.BacktrackPlayer;

public final class ActivityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public ActivityToggleListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Modes 0 to 3 each cast target to a different type; any other mode, negative ones
        // included, treats it as a Chip.
        switch (mode) {
            case 0: {
                EqualizerSession session = (EqualizerSession) target;
                // A null session, or a session without an equalizer, makes the toggle a no-op, so
                // nothing is saved either.
                if (session != null) {
                    Equalizer equalizer = (Equalizer) session.equalizer;
                    if (equalizer != null) {
                        equalizer.setEnabled(isChecked);
                        Q1_2 preferenceManager = Q1_2.n((Context) session.context);
                        // The eqturnedon preference is written only in the branch where an
                        // equalizer exists, right after setEnabled is called with the same value.
                        PreferenceWriter.putBoolean((SharedPreferences) preferenceManager.A, "eqturnedon",
                                isChecked);
                    }
                }
            }
            break;
            case 1: {
                EqualizerActivity activity = (EqualizerActivity) target;
                BacktrackPlayer audioController = BacktrackPlayer.getInstance(activity);
                BassBoost bassBoostEffect = audioController.bassBoost;
                // The shared player may have no bass boost effect; then the toggle neither changes
                // nor stores anything.
                if (bassBoostEffect != null) {
                    bassBoostEffect.setEnabled(isChecked);
                    Q1_2 preferenceManager = Q1_2.n(audioController.appContext);
                    PreferenceWriter.putBoolean((SharedPreferences) preferenceManager.A,
                            "bassboostturnedon", isChecked);
                }
            }
            break;
            case 2: {
                PlayerActivity activity = (PlayerActivity) target;
                // isLoopBeat is static on MusicService, so it applies to every user of the
                // service, not just this activity; the beat count and loop markers are then
                // refreshed from it.
                MusicService.isLoopBeat = isChecked;
                activity.beatCount = activity.refreshBeatVisibilityAndCount();
                activity.applyLoopMarkersToService();
            }
            break;
            case 3:
            {
                ChordsLooperGuitarScalesActivity activity = (ChordsLooperGuitarScalesActivity) target;
                activity.scheduleHideControls();
                activity.getGuitarFretboardView().setIsSync(isChecked);
                // Turning sync on jumps the board to the looper's current chord, if there is one;
                // turning it off lets the activity redraw its own fretboard state.
                if (isChecked) {
                    Chord chord;
                    chord = activity.chordManager.getCurrentChord();
                    if(chord!=null) {
                        activity.getGuitarFretboardView().showChord(chord);
                    }
                } else {
                    activity.updateFretboard();
                }
            }
            break;
            default: {
                Chip chip = (Chip) target;
                // Forwards the change to the chip: its own listener (if set) hears of it.
                chip.setChecked(isChecked);
            }
        }
    }
}
