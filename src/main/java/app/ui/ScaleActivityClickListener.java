package app.ui;

import android.content.Intent;

import com.zallatix.backtrackit.activities.GuitarScaleSyncedActivity;
import com.zallatix.backtrackit.objects.BackingTrack;

import java.util.ArrayList;

/**
 * A choice in the "show chords on" prompt before a downloaded track plays. Kind 0 (guitar) opens
 * the synced fretboard with the track; kind 1 (keyboard) plays the track in the player (no synced
 * keyboard screen is part of the app). Either way the prompt closes.
 */
public final class ScaleActivityClickListener implements android.view.View.OnClickListener {
    public final PreviewActivity activity;
    public final BackingTrack track;
    public final int kind;

    public ScaleActivityClickListener(PreviewActivity activity, BackingTrack track, int kind) {
        this.activity = activity;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public void onClick(android.view.View view) {
        if (activity.chordsDialog != null) {
            activity.chordsDialog.dismiss();
        }
        if (kind == 0) {
            // The synced screen plays the local file, so the path is set before the track is sent.
            track.setPath(track.getDownloadedFilePath(activity.getFilesDir()));
            Intent intent = new Intent(activity, GuitarScaleSyncedActivity.class);
            intent.putExtra("backingtrack", track);
            activity.startActivity(intent);
            return;
        }
        ArrayList<BackingTrack> tracks = new ArrayList<>();
        tracks.add(track);
        activity.playBacking(track, tracks, null);
    }
}
