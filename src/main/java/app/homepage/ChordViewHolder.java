/*
 * Holds the chord text view of one chord row; ChordAdapter sets chordText after construction.
 */
package app.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChordViewHolder extends RecyclerView.ViewHolder {
    public TextView chordText;

    public ChordViewHolder(View v) {
        super(v);
    }
}
