package com.zallatix.backtrackit.objects;

import android.view.View;

import com.zallatix.backtrackit.activities.ChordsProgressionActivity;

/**
 * A tap on one chord of a progression row: shows that chord's diagram over the screen.
 */
public final class ProgressionClickListener implements View.OnClickListener {
    public final ProgressionRow row;
    public final ChordsProgressionActivity activity;
    public final int index;

    public ProgressionClickListener(ProgressionRow row, ChordsProgressionActivity activity, int index) {
        this.row = row;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        activity.showChordPopup(activity.rootLayout, row.chords[index]);
    }
}
