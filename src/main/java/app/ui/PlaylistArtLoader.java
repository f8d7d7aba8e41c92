package app.ui;

import com.zallatix.backtrackit.activities.PlaylistActivity;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body, launched next to PlaylistSongsLoader, that carries out the view model's one-off
 * actions (play songs, show a message) through PlaylistEventCollector's action mode for as long as
 * its scope lives.
 */
public final class PlaylistArtLoader extends PlaylistSongsLoader {

    public PlaylistArtLoader(PlaylistActivity activity, Continuation continuation) {
        super(activity, continuation, 1);
    }
}
