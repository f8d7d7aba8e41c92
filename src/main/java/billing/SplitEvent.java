package billing;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.SelectSongsActivity;
import com.zallatix.backtrackit.objects.SongFile;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.handlers2.PlaylistState;

/**
 * Background work, by kind. Kind 1 adds the songs picked on SelectSongsActivity to its playlist
 * and posts a PlaylistState for that playlist; it returns true. As a purchase acknowledge listener
 * it only logs the answer.
 */
public final class SplitEvent implements Callable<Object> {
    public final int kind;
    public final Object target;

    public SplitEvent(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            default: {
                SelectSongsActivity activity = (SelectSongsActivity) target;
                ArrayList<SongFile> added = new ArrayList<>();
                for (Object song : activity.selectedSongs) {
                    added.add((SongFile) song);
                }
                BacktrackitApp.databaseHelper.addSongsToPlaylist(activity.playlist, added);
                EventBus.getDefault().post(new PlaylistState(String.valueOf(activity.playlist.mId), added));
                return Boolean.TRUE;
            }
        }
    }

    /** Answer to a purchase acknowledgement. */
    public void onAcknowledgePurchaseResponse(Object billingResult) {
        android.util.Log.d("SplitEvent", "acknowledge answered: " + billingResult);
    }
}
