package room;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stand-in for Room's RoomDatabase (served, but no job of the app runs through Room): its close
 * lock, open helper and queries.
 */
public class PlaylistHolder {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public OpenHelper openHelper;
    public boolean writeAheadLoggingEnabled;

    public Cursor query(com.android.billingclient.api.d_2 query) {
        return ((android.database.sqlite.SQLiteDatabase) this.openHelper.getWritableDatabase().delegate).rawQuery(query.z, null);
    }

    /** Stand-in for SupportSQLiteOpenHelper. */
    public interface OpenHelper {
        sqlite.WritableDatabase getWritableDatabase();
    }
}
