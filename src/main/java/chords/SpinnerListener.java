package chords;

import android.view.View;
import android.widget.AdapterView;

import androidx.media3.common.PlaybackParameters;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.chordprogression.ChordsLooperActivity;

import looper.ChordManager;

/**
 * Listener of the chords looper's option spinners: kind 0 sets how many times each chord plays
 * (position 0 is once), kind 1 the playback speed (x0.9, x1.0, x1.1).
 */
public final class SpinnerListener implements AdapterView.OnItemSelectedListener {
    /** The speeds of the speed spinner's positions, as the activity lists them. */
    private static final float[] SPEEDS = {0.9f, 1.0f, 1.1f};

    public final ChordsLooperActivity activity;
    public final int kind;

    public SpinnerListener(ChordsLooperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ChordManager chordManager = BacktrackitApp.storageHelper;
        if (kind == 0) {
            chordManager.loopCount = position + 1;
        } else if (position >= 0 && position < SPEEDS.length) {
            chordManager.getPlayer().setPlaybackParameters(new PlaybackParameters(SPEEDS[position]));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
