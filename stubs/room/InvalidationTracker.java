package room;

import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's InvalidationTracker (served, but no job of the app runs through Room): its
 * database, refresh flag, observers and log cleanup statement.
 */
public class InvalidationTracker {
    public PlaylistHolder database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final maps.ErrorHandler observerMap = new maps.ErrorHandler();
    public SQLiteStatement cleanupStatement;
    public boolean initialized;

    public boolean ensureInitialized() {
        return this.initialized;
    }
}
