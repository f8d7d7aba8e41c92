package app.tasks2;

import com.zallatix.backtrackit.objects.BackingTrack;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * kind 0 loads the favorite backing tracks; kind 1 takes the track out of the favorites and
 * gives the track's id.
 */
public final class FavoriteAction implements Callable {
    public final AppRepository helper;
    public final BackingTrack track;
    public final int kind;

    public FavoriteAction(AppRepository helper, BackingTrack track, int kind) {
        this.helper = helper;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                return new ArrayList<>(helper.getFavorites());
            default:
                helper.removeFavorite(track);
                return track.trackID;
        }
    }
}
