/*
 * Handles a failed BPM detection for one song on the player screen. It logs a warning with the
 * song title and the error, then passes a MainThreadTask built from this callback, 3 and the song
 * to runOnUiThread.
 */
package app.ui;

import android.util.Log;

import app.misc.MainThreadTask;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.SongFile;

public final class SongInfoBpmCallback {

	public final PlayerActivity activity;
	public final SongFile songFile;

	public SongInfoBpmCallback(PlayerActivity activity, SongFile songFile) {
		this.activity = activity;
		this.songFile = songFile;
	}

	public final void reportBpmFailure(Throwable throwable) {
		Log.w("SongInfoActivity", "BPM detection failed for " + songFile.getTitle(), throwable);
		activity.runOnUiThread(new MainThreadTask(this, 3, songFile));
	}
}
