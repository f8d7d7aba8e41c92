/*
 * A Callable whose caseId picks the result of call. Case 0 syncs the device's songs into the
 * database and returns all rows from the helper's DAO. Cases 1 to 3 and the default each return
 * one of four source singletons.
 */
package app.ui;

import com.zallatix.BacktrackitApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.sources.DefaultSource;
import app.sources.PrimarySource;
import app.sources.SecondarySource;
import app.sources.TertiarySource;
import media.SongLoader;

public final class SourceLoaderCallable implements Callable {
    public final int caseId;

    public SourceLoaderCallable(int caseId) {
        this.caseId = caseId;
    }

    public final Object call() throws Exception {

        switch (caseId) {
            case 0:
                // The device's songs get their rows first, as the songs list syncs them.
                SongLoader.syncSongs(BacktrackitApp.instance);
                List list = BacktrackitApp.databaseHelper.getDao().queryForAll();
                // The query result is copied into a new ArrayList, so the caller gets a list of
                // its own.
                return new ArrayList<>(list);
            case 1:
                return PrimarySource.INSTANCE;
            case 2:
                return SecondarySource.INSTANCE;
            case 3:
                return TertiarySource.INSTANCE;
            default:
                return DefaultSource.INSTANCE;
        }
    }
}
