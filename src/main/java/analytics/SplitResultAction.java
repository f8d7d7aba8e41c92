package analytics;

import android.app.Service;

import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;

import org.greenrobot.eventbus.EventBus;

import app.audio.TempoConfig;
import app.audio.TempoMode;
import app.media.TrackActionHolder;
import io.reactivex.functions.Consumer;
import shift.PitchTempoDialog;

/**
 * Serves several roles through kind:
 * <ul>
 * <li>4: the tempo picker of the pitch/tempo dialog (payload: the picker's labels): the chosen
 * tempo becomes the playback rate, as a multiplier ("0.75x") or as a target BPM over the
 * song's BPM;</li>
 * <li>24: a split track was saved (payload: the result): the screens are told and the service
 * that split it stops;</li>
 * <li>other kinds (23, 25) wait on work of a library that is not here and do nothing.</li>
 * </ul>
 */
public final class SplitResultAction implements NumberPicker.OnValueChangeListener, Consumer<Object>, Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public SplitResultAction(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (kind != 4) {
            return;
        }
        PitchTempoDialog dialog = (PitchTempoDialog) target;
        String label = ((String[]) payload)[newVal];
        double chosen;
        try {
            chosen = Double.parseDouble(label.replace("x", "").trim());
        } catch (NumberFormatException e) {
            return;
        }
        TempoMode mode = dialog.currentTempoMode();
        float rate;
        if (mode == TempoMode.MULTIPLIER) {
            rate = (float) chosen;
        } else {
            int bpm = dialog.song().bpm;
            rate = chosen > 0 && bpm > 0 ? (float) (chosen / bpm) : 0.01f;
        }
        MusicService.playbackRateState = new TempoConfig(rate, newVal, mode);
        dialog.applyPlaybackRate(rate);
    }

    @Override
    public void accept(Object result) {
        if (kind == 24) {
            EventBus.getDefault().post(new TrackActionHolder((SplitTrackResult) payload));
            if (target instanceof Service) {
                ((Service) target).stopSelf();
            }
        }
    }

    @Override
    public void run() {
    }
}
