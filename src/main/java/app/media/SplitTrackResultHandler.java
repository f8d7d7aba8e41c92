/*
 * Handles two streams of processing progress and the result of a save-file picker for the split
 * screen. As a consumer, kind 0 takes a local progress fraction and every other kind takes a
 * server percentage, each driving the shared processing bar only in its own processing mode. As an
 * activity-result callback, it copies the file named by the activity's pendingUri into the
 * destination the user picked.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.zallatix.backtrackit.splittrack.SplitTrackActivity;

import java.io.File;
import java.io.OutputStream;

public final class SplitTrackResultHandler implements io.reactivex.functions.Consumer, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final SplitTrackActivity activity;

    public SplitTrackResultHandler(SplitTrackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        int i;
        switch (this.kind) {
            case 0: {
                // Local progress arrives as a fraction, so 0.42 becomes 42 on a bar with max 100.
                // The value is ignored while processing is online, because that mode is driven by
                // the other kind.
                float progress = ((Float)obj).floatValue();
                int version = SplitTrackActivity.VERSION;
                if (!activity.isOnlineProcessing()) {
                    activity.processingBar.setIndeterminate(false);
                    activity.processingBar.setMax(100);
                    activity.processingBar.setProgress((int)(progress * (float)100));
                    return;
                }
                return;
            }
            default: {
                // Server progress is an integer percentage. It is applied only while online
                // processing is active and the processing view is visible, and it also makes the
                // bar itself visible.
                i = ((Integer)obj).intValue();
                int version = SplitTrackActivity.VERSION;
                if (activity.isOnlineProcessing() && activity.processingView.getVisibility() == View.VISIBLE) {
                    activity.processingBar.setVisibility(View.VISIBLE);
                    // Zero switches the bar to indeterminate. Values above 100 are capped, so 130
                    // shows as 100.
                    if (i == 0) {
                        activity.processingBar.setIndeterminate(true);
                    } else {
                        activity.processingBar.setIndeterminate(false);
                        activity.processingBar.setMax(100);
                        activity.processingBar.setProgress(Math.min(100, i));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
        int version = SplitTrackActivity.VERSION;
        SplitTrackActivity activity = this.activity;
        // Nothing happens unless the picker returned RESULT_OK with a data Intent that carries a
        // destination Uri.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Uri destination = intent.getData();
                if (destination != null) {
                    // Copy the pending file into the destination the user picked
                    Uri uri = activity.pendingUri;
                    try {
                        // Only the path part of pendingUri is used, as a local file. If pendingUri
                        // is null when the result arrives, the NullPointerException is caught
                        // below and logged.
                        File sourceFile = new File(uri.getPath());
                        ContentResolver resolver = activity.getContentResolver();
                        java.io.OutputStream outputStream = resolver.openOutputStream(destination);
                        // openOutputStream may return null, in which case nothing is written.
                        if (outputStream == null) return;
                        try {
                            // The whole source file is read into memory before writing, so memory
                            // use grows with the size of the stem.
                            byte[] data = kotlin.io.FilesKt.readBytes(sourceFile);
                            outputStream.write(data);
                            outputStream.flush();
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable rethrown) {
                                // closeFinally closes the stream while keeping the write error as
                                // the primary exception. That error is then rethrown to the outer
                                // catch and logged there.
                                kotlin.io.CloseableKt.closeFinally(outputStream, th);
                                throw rethrown;
                            }
                        }
                        // On success the stream is closed with no pending error.
                        kotlin.io.CloseableKt.closeFinally(outputStream, null);
                    } catch (Exception exception) {
                        // Failures are only logged; nothing here tells the user the save failed.
                        Log.e("Export", "Failed to copy file", exception);
                    }
                    return;
                }
            }
        }
    }
}
