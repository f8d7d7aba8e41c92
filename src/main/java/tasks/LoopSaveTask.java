package tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Background step of a track list load. Kind 1 (TrackListAdapter.loadTracks) prepares the new rows:
 * a copy of the loaded tracks, so the list the caller keeps can change without touching the rows.
 * Kind 2 deletes a loop (target the AppRepository, tracks the Loop) and answers whether it went.
 */
public final class LoopSaveTask implements Callable<Object> {
    public final Object target;
    public final int kind;
    public final Object tracks;

    public LoopSaveTask(Object target, int kind, Object tracks) {
        this.target = target;
        this.kind = kind;
        this.tracks = tracks;
    }

    @Override
    public Object call() {
        if (kind == 2) {
            // Kind 2 (the loop options sheet) deletes the loop; true when exactly one row went.
            try {
                return ((app.tasks2.AppRepository) target).getLoopDao()
                        .delete((com.zallatix.backtrackit.objects.Loop) tracks) == 1;
            } catch (java.sql.SQLException e) {
                return false;
            }
        }
        ArrayList rows = new ArrayList();
        if (tracks != null) {
            rows.addAll((java.util.Collection) tracks);
        }
        return rows;
    }
}
