/*
 * Applies one picker step to playback. The picker index becomes a pitch ratio, which is stored as
 * MusicService's shared pitch state and sent to the player along with the current playback rate.
 * The shift mode saved with it is derived from the owning dialog's song.
 */
package shift;

import androidx.media3.common.PlaybackParameters;

import app.audio.BacktrackPlayer;

import com.zallatix.backtrackit.service.MusicService;

import functional.Supplier;
import results.VoidResult;

public final class PitchChangeTask implements Supplier {
    public final PitchTempoDialog owner;
    public final int semitoneIndex;

    public PitchChangeTask(PitchTempoDialog pitchTempoDialog, int i) {
        this.owner = pitchTempoDialog;
        this.semitoneIndex = i;
    }

    @Override
    public final Object applyPitch() {
        int i = this.semitoneIndex;
        PitchTempoDialog owner = this.owner;
        owner.getClass();
        float ratio;
        // Equal-tempered pitch ratio for the offset from the original key
        switch (i - 5) {
            case -6:
                ratio = 0.707F;
                break;
            case -5:
                ratio = 0.749F;
                break;
            case -4:
                ratio = 0.793F;
                break;
            case -3:
                ratio = 0.841F;
                break;
            case -2:
                ratio = 0.891F;
                break;
            case -1:
                ratio = 0.943F;
                break;
            case 1:
                ratio = 1.0594F;
                break;
            case 2:
                ratio = 1.122F;
                break;
            case 3:
                ratio = 1.189F;
                break;
            case 4:
                ratio = 1.259F;
                break;
            case 5:
                ratio = 1.334F;
                break;
            case 6:
                ratio = 1.414F;
                break;
            default:
                ratio = 1.0F;
                break;
        }
        // A song with a key stores KEY and one without stores MULTIPLIER, matching the labels the
        // dialog shows.
        ShiftMode keyType = owner.currentKeyType();
        ShiftMode multiplier = ShiftMode.MULTIPLIER;
        if (keyType == multiplier) {
            MusicService.pitchState = new KeyConfig(ratio, i, multiplier);
        } else {
            MusicService.pitchState = new KeyConfig(ratio, i, ShiftMode.KEY);
        }
        BacktrackPlayer backtrackPlayer = owner.backtrackPlayer;
        backtrackPlayer.getClass();
        // The speed is taken from the current rate state, so changing pitch leaves tempo where it
        // was.
        float rate = MusicService.playbackRateState.rate;
        PlaybackParameters parameters = new PlaybackParameters(rate, ratio);
        backtrackPlayer.player.setPlaybackParameters(parameters);
        return VoidResult.INSTANCE;
    }
}
