/*
 * Reports how a Transformer export of a processed song ends back to the player screen. The
 * constructor records the screen in the static TrackSaver.activity, so that shared field names the
 * screen of the most recently built listener. Both callbacks first clear the shared
 * TrackSaver.handler. Success then publishes, logs and restores the save controls. Failure removes
 * the output file and hands the error display to the screen.
 */
package app.handler;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.media3.transformer.Composition;
import androidx.media3.transformer.ExportException;
import androidx.media3.transformer.ExportResult;
import androidx.media3.transformer.Transformer;

import analytics.Analytics;
import analytics.MessageHelper;
import app.audio.TempoConfig;
import shift.KeyConfig;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.objects.SongFile;

import java.io.File;
import java.util.HashMap;

/**
 * Hears how saving the pitch/tempo-processed song ends. On success the file is also copied to
 * Music/Backtrackit through the media store (Android 11+), the save button comes back and a toast
 * names the file; on failure the half-written file is deleted and the player shows the save error.
 * Either way the progress poll on TrackSaver.handler stops.
 */
public final class TrackSaveListener implements Transformer.Listener {

    public final String name;
    public final File file;
    public final SongFile songFile;
    public final TempoConfig playbackRate;
    public final KeyConfig keyConfig;
    public final PlayerActivity activity;

    public TrackSaveListener(String name, File file, SongFile songFile, TempoConfig playbackRate, KeyConfig keyConfig, PlayerActivity activity) {
        this.name = name;
        this.file = file;
        this.songFile = songFile;
        this.playbackRate = playbackRate;
        this.keyConfig = keyConfig;
        this.activity = activity;
        // Set when the listener is built, before any callback, and it replaces whatever screen an
        // earlier save left there.
        TrackSaver.activity = activity;
    }

    @Override
    public void onCompleted(Composition composition, ExportResult exportResult) {
        // removeCallbacksAndMessages(null) drops every pending runnable and message on the shared
        // handler, not only this save's poll.
        TrackSaver.handler.removeCallbacksAndMessages(null);
        FirebaseCrashlytics.getInstance().log("3SaveProcessed completed");
        // SDK 30 is Android 11. An export failure is only logged, so the save still counts as done
        // and the controls come back.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Analytics.exportToMediaStore(activity, file, "audio/wav");
            } catch (Exception e) {
                Log.e("SaveProcessed", "Error exporting to MediaStore", e);
            }
        }
        HashMap<String, String> props = new HashMap<>();
        props.put("tempo", String.valueOf(playbackRate.rate));
        props.put("pitch", String.valueOf(keyConfig.pitchRatio));
        Analytics.trackEvent(activity, "Saved Processed Song", props);
        // Only saveButton is checked for null; progressBar and saveErrorIndicator are used without
        // their own check.
        if (activity.saveButton != null) {
            activity.saveButton.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.saveErrorIndicator.setVisibility(View.INVISIBLE);
        }
        // Only the file name is shown, not its folder, e.g. "Saved as song.wav".
        MessageHelper.showToast(activity, 1, "Saved as " + file.getName());
    }

    @Override
    public void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        TrackSaver.handler.removeCallbacksAndMessages(null);
        FirebaseCrashlytics.getInstance().recordException(exportException);
        // The partial output is removed before the error shows; if no file was written, delete
        // just returns false.
        file.delete();
        activity.showSaveError();
    }
}
