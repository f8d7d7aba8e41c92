package app.ui;

import android.os.Build;

import analytics.Analytics;

import com.zallatix.BacktrackitApp;

import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.drummer.DrummerActivity;
import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.CachedAPIResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Work run off the main thread; kind tells which:
 * <ul>
 * <li>0: exports a backing track page's downloaded track to the music folder, with the file's
 * own MIME type; gives where it went;</li>
 * <li>3: gets a drum track's files ready (unpacked) on the drummer screen; gives whether they
 * are;</li>
 * <li>7: reads the sound packs list kept from the last time the store was online (the catalog
 * cache, a ApiResponseCache); an empty list when there is none (a failure here would reach
 * the store's main-thread observer ahead of the server's list and drop it).</li>
 * </ul>
 */
public final class BackgroundTask implements Callable<Object> {
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0: {
                BackingTrackPageActivity activity = (BackingTrackPageActivity) target;
                BackingTrack track = activity.backingTrack;
                File file = new File(track.getDownloadedFilePath(activity.getFilesDir()));
                if (!file.isFile()) {
                    throw new FileNotFoundException(file.getPath());
                }
                // The file's own type, read from its first bytes (a WAV says RIFF); else MP3.
                String mimeType;
                try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                    mimeType = URLConnection.guessContentTypeFromStream(in);
                }
                if (mimeType == null) {
                    mimeType = "audio/mpeg";
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    Object uri = Analytics.exportToMediaStore(activity, file, mimeType);
                    if (uri == null) {
                        throw new IllegalStateException("Export failed");
                    }
                    return String.valueOf(uri);
                }
                File exported = Analytics.exportLegacy(activity, file, mimeType);
                if (exported == null) {
                    throw new IllegalStateException("Export failed");
                }
                return exported.getAbsolutePath();
            }
            case 1: {
                // Whether the page's track is one of the favorites.
                BackingTrackPageActivity activity = (BackingTrackPageActivity) target;
                return BacktrackitApp.databaseHelper.findTrack(activity.backingTrack);
            }
            case 3: {
                DrummerActivity activity = (DrummerActivity) target;
                return activity.track != null && activity.track.isTrackDownloaded(activity.getFilesDir());
            }
            default: {
                List<CachedAPIResponse> cached = ApiResponseCache.dao.queryForEq("id", "soundpacks");
                if (cached.isEmpty()) {
                    return "{\"soundPacks\":[]}";
                }
                return cached.get(0).response;
            }
        }
    }
}
