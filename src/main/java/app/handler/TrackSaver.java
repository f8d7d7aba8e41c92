package app.handler;

import android.os.Handler;
import android.os.Looper;

import com.zallatix.backtrackit.activities.PlayerActivity;

/**
 * What saving a processed track shares between saves: the main-thread handler the save's progress
 * poll runs on, and the player screen that hears how the last save went (set by TrackSaveListener,
 * so it is null until the first save starts).
 */
public final class TrackSaver {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static PlayerActivity activity;

    private TrackSaver() {
    }
}
