package utils;

import app.ui.DeferredActionRunnable;
import app.ui.SongInfoBpmCallback;
import com.zallatix.backtrackit.data.SongAnalysisManager;

import io.reactivex.functions.Consumer;

/**
 * Takes a finished song analysis, by kind. 16 hands the BpmDetectionResult to the player screen
 * on the UI thread, which applies it if the song is still the one shown.
 */
public final class AnalysisResultConsumer implements Consumer<Object> {
    public final SongAnalysisManager manager;
    public final int kind;
    public final SongInfoBpmCallback callback;

    public AnalysisResultConsumer(SongAnalysisManager manager, int kind, SongInfoBpmCallback callback) {
        this.manager = manager;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        callback.activity.runOnUiThread(new DeferredActionRunnable(callback, callback.songFile, result, 0));
    }
}
