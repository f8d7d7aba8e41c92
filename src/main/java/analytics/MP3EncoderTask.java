package analytics;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Publishes an exported track-splitter mix (a WAV file) to the shared Music/Backtrackit folder
 * through the MediaStore, so other apps can find it.
 */
public final class MP3EncoderTask {
    private MP3EncoderTask() {
    }

    /** The display name is the file's own name; returns the new MediaStore entry or null. */
    public static Uri exportToMediaStore(Context context, File file, String displayName) {
        String mimeType = displayName != null && displayName.toLowerCase().endsWith(".mp3") ? "audio/mpeg" : "audio/wav";
        return Analytics.exportToMediaStore(context, file, mimeType);
    }
}
