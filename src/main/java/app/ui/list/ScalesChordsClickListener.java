package app.ui.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Clicks on the "Scales / Chords" row of a track list. Kinds 0 and 2 (the row and the info button)
 * open the scales screen, kinds 1 and 3 open the chord progression screen.
 */
public final class ScalesChordsClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ScalesChordsClickListener(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        String screen = kind % 2 == 0 ? "com.zallatix.backtrackit.activities.ScaleActivity"
                : "com.zallatix.backtrackit.activities.ChordsProgressionActivity";
        context.startActivity(new Intent().setClassName(context, screen));
    }
}
