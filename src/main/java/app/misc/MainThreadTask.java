package app.misc;

import android.widget.Toast;

import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.SongFile;

import app.ui.SongInfoBpmCallback;

/**
 * Player-screen work posted to the main thread, by kind: 2 shows the waveform samples (an int
 * array) on the player's seek bar; 3 reports a failed tempo detection for a song and refreshes the
 * song info.
 */
public final class MainThreadTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public MainThreadTask(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                PlayerActivity activity = (PlayerActivity) owner;
                if (activity.waveformSeekBar != null) {
                    activity.waveformSeekBar.setSampleFrom((int[]) payload);
                }
                return;
            }
            default: {
                PlayerActivity activity = ((SongInfoBpmCallback) owner).activity;
                SongFile song = (SongFile) payload;
                Toast.makeText(activity, "Could not detect the tempo of " + song.getTitle(),
                        Toast.LENGTH_SHORT).show();
                activity.updateSongInfo();
            }
        }
    }
}
