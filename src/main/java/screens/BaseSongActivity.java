package screens;

import app.ui.BacktrackitBaseActivity;
import com.zallatix.backtrackit.objects.SongFile;

/**
 * Base of the screens that show one song of the queue (the player). It is a BacktrackitBaseActivity,
 * so it takes the player events and the song options sheet's callbacks; onSongDeleted is the hook
 * screens override to react when a song they show was deleted.
 */
public abstract class BaseSongActivity extends BacktrackitBaseActivity {

    /** Called after a song was deleted from the device. */
    public void onSongDeleted(SongFile song) {
    }
}
