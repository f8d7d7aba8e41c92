/*
 * Drives three seek bars by mode: mode 0 sets player volume, mode 1 sets and saves bass boost
 * strength, and any other mode seeks playback in the player activity. Volume and strength take
 * effect live while the bar is dragged, but the strength is written to preferences, and playback
 * seeks, only when the touch ends. The activity field is cast per mode, so modes 0 and 1 need an
 * EqualizerActivity and the others a PlayerActivity.
 */
package app.ui;

import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.EqualizerActivity;
import com.zallatix.backtrackit.activities.PlayerActivity;

import analytics.Analytics;
import analytics.MessageHelper;
import app.audio.BacktrackPlayer;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final AppCompatActivity activity;
    public final int mode;
    public SeekBarListener(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    private void onSeekStepOne(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private void onSeekStepTwo(SeekBar seekBar) {
    }

    private void onSeekStepThree(SeekBar seekBar) {
    }

    private void onSeekStepFour(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Progress is treated as a percentage: the raw value is kept in the static volume
                // field and the player gets progress/100, so 75 becomes 0.75.
                float volume = progress;
                BacktrackPlayer.volume = volume;
                BacktrackPlayer.getInstance((EqualizerActivity) activity).player.setVolume(volume / 100f);
                break;
            case 1:
                BacktrackPlayer audioController = BacktrackPlayer.getInstance((EqualizerActivity) activity);
                // The cast to short keeps only the low 16 bits, so progress must fit in a short to
                // reach setStrength unchanged.
                short strength2 = (short) progress;

                try {
                    BassBoost bassBoost2 = audioController.bassBoost;
                    if (bassBoost2 != null) bassBoost2.setStrength(strength2);
                } catch (Exception e) {
                    MessageHelper.showToast(BacktrackitApp.instance, 0, "Sorry, bass boost is not supported on your device");
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 1:
                EqualizerActivity activity = (EqualizerActivity) this.activity;

                // enabled works as a once-only flag: the first drag logs the event and clears it,
                // and later drags log nothing until something sets it again.
                if (activity.enabled) {
                    Analytics.logEvent(activity, "User changed bass boost");
                    activity.enabled = false;
                }
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                break;
            case 1:
                EqualizerActivity activity = (EqualizerActivity) this.activity;
                Q1_2 preferenceManager = Q1_2.n(activity);
                ((SharedPreferences) preferenceManager.A).edit()
                        .putInt("bassbooststrength", seekBar.getProgress()).apply();
                break;
            // The player seeks once, to the release position; positions passed during the drag are
            // ignored, because onProgressChanged has no case for this mode.
            default:
                ((PlayerActivity) this.activity).audioPlayer.seek(seekBar.getProgress());
        }
    }
}
