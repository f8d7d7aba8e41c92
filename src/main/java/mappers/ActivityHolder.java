package mappers;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.service.MusicService;

import java.util.List;

import app.handlers2.DelegatingHandler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Second step of a background chain, by kind. Kind 7 ("play" on a playlist's options sheet): the
 * playlist's loaded songs become the play queue and playback starts at the first one; the chain
 * goes on with the playlist's title.
 */
public final class ActivityHolder implements Function<Object, SingleSource<Object>> {
    public final int kind;
    public final Object value;

    public ActivityHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public SingleSource<Object> apply(Object result) {
        switch (kind) {
            default: {
                Playlist playlist = (Playlist) value;
                List songs = (List) result;
                if (songs != null && !songs.isEmpty()) {
                    DelegatingHandler.getInstance().replaceSongs(playlist.title, songs);
                    MusicService.startPlaySong(BacktrackitApp.instance, 0);
                }
                return Single.just((Object) (playlist.title == null ? "" : playlist.title));
            }
        }
    }
}
