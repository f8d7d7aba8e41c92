package app.ui.list;

import android.view.View;

import app.homepage.ItemListener;

/**
 * Clicks on the four Live Notes tiles of a track's page (BackingTrackViewHolder, viewType 1),
 * reported to the holder's ItemListener: kind 0 the synced guitar scale (onDismiss), 1 the synced
 * guitar chords (onSelectionCleared), 2 the synced piano scale (onEmptyClicked), 3 the synced
 * piano chords (onBack).
 */
public final class ScalesChordsClickListener implements View.OnClickListener {
    public final BackingTrackViewHolder holder;
    public final int kind;

    public ScalesChordsClickListener(BackingTrackViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ItemListener listener = holder.listener;
        switch (kind) {
        case 0:
            listener.onDismiss();
            break;
        case 1:
            listener.onSelectionCleared();
            break;
        case 2:
            listener.onEmptyClicked();
            break;
        default:
            listener.onBack();
            break;
        }
    }
}
