package app.ui;

import android.util.Log;

import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.data.AnalysisState;
import com.zallatix.backtrackit.data.DecodedAudio;
import com.zallatix.backtrackit.objects.SongFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Background work of a screen, by kind. Kind 2 builds a SongListBaseActivity's song list and
 * returns it as a new ArrayList. Kind 6 loads the waveform of a PlayerActivity's current song:
 * WAVEFORM_BARS peak levels of its decoded audio (the part AnalysisState decodes), handed to the
 * screen's seek bar and returned.
 */
public final class ActivityCallable implements Callable<Object> {
    /** Number of bars in the player's waveform. */
    public static final int WAVEFORM_BARS = 200;

    public final int kind;
    public final Object activity;

    public ActivityCallable(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 6: {
                PlayerActivity player = (PlayerActivity) activity;
                int[] bars = waveform(player.currentSong);
                new ActionFunction(1, player).invoke(bars);
                return bars;
            }
            default:
                return new ArrayList<>(((SongListBaseActivity) activity).buildSongList());
        }
    }

    /** Peak levels (0 to 32767) of the song's decoded audio in WAVEFORM_BARS equal parts. */
    static int[] waveform(SongFile song) {
        DecodedAudio audio = null;
        try {
            audio = song == null ? null : AnalysisState.analyze(song.getPath());
        } catch (IOException e) {
            Log.w("SongInfoActivity", "Could not read the waveform of " + song.getPath(), e);
        }
        int[] bars = new int[WAVEFORM_BARS];
        if (audio == null || audio.samples.length == 0) {
            return bars;
        }
        float[] samples = audio.samples;
        int perBar = Math.max(1, samples.length / WAVEFORM_BARS);
        for (int bar = 0; bar < WAVEFORM_BARS; bar++) {
            float peak = 0f;
            for (int i = bar * perBar; i < Math.min(samples.length, (bar + 1) * perBar); i++) {
                peak = Math.max(peak, Math.abs(samples[i]));
            }
            bars[bar] = (int) (peak * 32767);
        }
        return bars;
    }
}
