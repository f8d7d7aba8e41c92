package handlers;

import app.ui.SongInfoBpmCallback;
import com.zallatix.backtrackit.data.SongAnalysisManager;
import com.zallatix.backtrackit.objects.SongFile;

import io.reactivex.functions.Consumer;

/**
 * Takes a failed song analysis, by kind. 7 reports the failure to the player screen, unless a
 * newer run has replaced this one.
 */
public final class AnalysisResultHandler implements Consumer<Throwable> {
    public final SongAnalysisManager manager;
    public final SongFile song;
    public final SongInfoBpmCallback callback;
    public final int kind;

    public AnalysisResultHandler(SongAnalysisManager manager, SongFile song, SongInfoBpmCallback callback, int kind) {
        this.manager = manager;
        this.song = song;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (song.equals(manager.currentSong)) {
            callback.reportBpmFailure(error);
        }
    }
}
