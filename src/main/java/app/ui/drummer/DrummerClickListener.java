package app.ui.drummer;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;

import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

import app.handlers.MultiTypeHandler;
import app.ui.MultiClickListener;
import tap.TapTimer;

/**
 * The drummer screen's buttons, by kind: 0 relaunches the app after a playback error, 1 plays or
 * pauses, 2 opens the tempo picker, 3 skips to the next part of the playlist, 4 takes the tempo one
 * BPM up (within the 40 BPM around the track's own, the range of bpmLabels).
 */
public final class DrummerClickListener implements View.OnClickListener {
    public final DrummerActivity activity;
    public final int kind;

    public DrummerClickListener(DrummerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(launch);
                }
                activity.finish();
                return;
            }
            case 1: {
                ExoPlayer player = player();
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else if (player.getMediaItemCount() == 0) {
                    activity.loadPlaylist(true);
                } else {
                    player.play();
                }
                return;
            }
            case 2:
                showTempoPicker();
                return;
            case 3: {
                ExoPlayer player = player();
                if (player == null) {
                    return;
                }
                if (player.hasNextMediaItem()) {
                    player.seekToNextMediaItem();
                } else {
                    player.seekTo(0, 0);
                }
                return;
            }
            default:
                changeBpm(1);
        }
    }

    public final ExoPlayer player() {
        return activity.player == null ? null : activity.player.player;
    }

    /** Plays the track step BPM faster or slower, keeping within bpm - 20 to bpm + 19. */
    public final void changeBpm(int step) {
        ExoPlayer player = player();
        if (player == null || activity.track == null || activity.track.bpm <= 0) {
            return;
        }
        int base = activity.track.bpm;
        int current = Math.round(base * player.getPlaybackParameters().speed);
        int target = Math.max(base - 20, Math.min(base + 19, current + step));
        player.setPlaybackParameters(new PlaybackParameters(target / (float) base));
        activity.bpmRange = target - base + 20;
    }

    /**
     * The tempo picker over bpmLabels, opened at the tempo that plays: its reset goes back to the
     * track's own tempo, and taps on its pad pick the tapped tempo.
     */
    public final void showTempoPicker() {
        if (player() == null || activity.bpmLabels == null) {
            return;
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_drummer_tempo, activity.controlsContainer, false);
        PopupWindow popup = new PopupWindow(content, -1, -2, true);
        content.setFocusableInTouchMode(true);
        content.setOnKeyListener(new DismissKeyListener(popup, 0));
        NumberPicker picker = content.findViewById(R.id.tempoPicker);
        picker.setMinValue(0);
        picker.setDisplayedValues(activity.bpmLabels);
        picker.setMaxValue(activity.bpmLabels.length - 1);
        picker.setValue(activity.bpmRange);
        MultiTypeHandler tempo = new MultiTypeHandler(2, activity);
        picker.setOnValueChangedListener(tempo);
        content.findViewById(R.id.tempoReset).setOnClickListener(new MultiClickListener(picker, 2, tempo));
        TapTimer tapTimer = new TapTimer();
        View tapPad = content.findViewById(R.id.tempoTap);
        tapPad.setOnTouchListener(new DrumTouchListener(1, tapTimer));
        // The touch listener counts the tap first; the click then picks the run's tempo.
        tapPad.setOnClickListener(view -> {
            int bpm = tapTimer.bpm();
            if (bpm > 0) {
                int index = Math.max(0, Math.min(activity.bpmLabels.length - 1, bpm - activity.track.bpm + 20));
                picker.setValue(index);
                tempo.onValueChange(picker, activity.bpmRange, index);
            }
        });
        popup.showAtLocation(activity.controlsContainer, Gravity.BOTTOM, 0, 0);
    }
}
