/*
 * Runs one mix job from start to finish. It creates the output WAV file, picks the two-, four- or
 * six-stem mixer from the result's stems string, and on newer API levels also passes the file to
 * exportToMediaStore. It then reports the outcome to the listener through the shared main-thread
 * handler. Any Exception along the way is recorded with Crashlytics and reported rather than
 * escaping run.
 */
package app.media;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import analytics.MP3EncoderTask;
import kotlin.jvm.internal.Intrinsics;
import tasks.MainThreadTask;

import com.google.android.gms.common.internal.v_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;

import java.io.File;

public final class StemMixTask implements Runnable {
    public final v_2 listener;
    public final Context context;
    public final SplitTrackResult result;
    /**
     * Each volume is a gain factor that StemMixer.mixTracks multiplies into every 16-bit sample of
     * its stem: 1 keeps a sample as it is, and 0 silences the stem.
     */
    public final float vocalsVolume;
    public final float accompanimentVolume;
    public final float drumsVolume;
    public final float bassVolume;
    public final float guitarVolume;
    public final float pianoVolume;

    public StemMixTask(Context context, SplitTrackResult splitTrackResult, float vocalsVolume, float accompanimentVolume, v_2 listener, float drumsVolume, float bassVolume, float guitarVolume, float pianoVolume) {
        this.context = context;
        this.result = splitTrackResult;
        this.vocalsVolume = vocalsVolume;
        this.accompanimentVolume = accompanimentVolume;
        this.listener = listener;
        this.drumsVolume = drumsVolume;
        this.bassVolume = bassVolume;
        this.guitarVolume = guitarVolume;
        this.pianoVolume = pianoVolume;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            String title = this.result.title;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            File file = StemMixer.createOutputFile(this.context, title);
            // A null file means createOutputFile failed; code 9 reports it and no mixing starts.
            if (file == null) {
                StemMixer.mainHandler.post(new StatusReporter(this.listener, 9));
                return;
            }
            boolean isTwoStems = Intrinsics.areEqual(this.result.stems, "2stems");
            Context context = this.context;
            float vocalsVolume = this.vocalsVolume;
            float accompanimentVolume = this.accompanimentVolume;
            SplitTrackResult splitTrackResult = this.result;
            v_2 listener = this.listener;
            // Only the exact strings 2stems and 6stems choose the two- and six-stem paths; any
            // other value, null included, falls through to the four-stem mix. accompanimentVolume
            // feeds the accompaniment stem for two stems and the other stem otherwise.
            if (isTwoStems) {
                StemMixer.mixTwoStems(context, splitTrackResult, vocalsVolume, accompanimentVolume, file, listener);
            } else if (Intrinsics.areEqual(this.result.stems, "6stems")) {
                StemMixer.mixSixStems(context, splitTrackResult, vocalsVolume, this.drumsVolume, this.bassVolume, accompanimentVolume, this.guitarVolume, this.pianoVolume, file, listener);
            } else {
                StemMixer.mixFourStems(context, splitTrackResult, vocalsVolume, this.drumsVolume, this.bassVolume, accompanimentVolume, file, listener);
            }
            // On API level 30 and above the file also goes to exportToMediaStore. A failure there
            // is only logged, so the success post below still runs.
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    MP3EncoderTask.exportToMediaStore(this.context, file, file.getName());
                } catch (Exception exportError) {
                    Log.e("StemMixer", "Error exporting to MediaStore", exportError);
                }
            }
            StemMixer.mainHandler.post(new MainThreadTask(this.listener, 26, file));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            StemMixer.mainHandler.post(new MainThreadTask(this.listener, 27, e));
        }
    }
}
