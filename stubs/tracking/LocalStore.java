/*
 * A local store that reports itself unavailable and gives no database; initialize only raises the
 * service's count.
 */
package tracking;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for Firebase Analytics' local database (not served): never available.
 */
public class LocalStore {
    public final UploadService service;
    public Object app;
    public Logger logger = new Logger();

    public LocalStore(UploadService service) {
        this.service = service;
    }

    public void initialize() {
        service.initializedCount++;
    }

    public void prepare() {
    }

    public void checkThread() {
    }

    public void checkReady() {
    }

    public boolean isAvailable() {
        return false;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public Logger logger() {
        return logger;
    }
}
