/*
 * Shows a list of chords as text rows, each labelled with its root note name in the chosen
 * notation followed by its scale text. The row at selectedIndex is drawn in selectedColor and
 * grows to double size over 550 ms, while every other row is grey at normal size. Callers set the
 * public fields before the list is shown: onCreateViewHolder reads textSize, and onBindViewHolder
 * reads the rest.
 */
package app.homepage;

import analytics.Analytics;
import analytics.Language;
import animation.EndAction;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.N_2;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Chord;

import java.util.List;

public final class ChordAdapter extends RecyclerView.Adapter {

    /**
     * Passed unchanged to Analytics.applyNoteStyle for every row, selected or not.
     */
    public float textScale;
    /**
     * Text size in pixels, applied once when each row view is created, so changing it later
     * affects only views created afterwards.
     */
    public int textSize;
    public int selectedColor;
    public List chords;
    public int selectedIndex;
    public Language notation;

    @Override
    public int getItemCount() {

        return chords.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        final String chordName;

        ChordViewHolder viewHolder = (ChordViewHolder) baseHolder;
        Chord chord = (Chord) chords.get(position);

        final String noteName = Analytics.getNoteName(chord.root, notation);

        // For example, a root named "A" and scale "m7" give "Am7"; scale must be non-null for
        // concat.
        chordName = noteName.concat(chord.scale);

        viewHolder.chordText.setText(chordName);

        float scale = 2;

        // Both branches first target scale 1 with zero duration, so a recycled view left enlarged
        // by an earlier selection starts from normal size. Only the selected row then targets
        // scale 2 over 550 ms.
        if (position == selectedIndex) {

            viewHolder.chordText.setTextColor(selectedColor);
            Analytics.applyNoteStyle(viewHolder.chordText, noteName, textScale, Color.WHITE);
            viewHolder.chordText.animate().scaleX(1.f).scaleY(1.f).withEndAction(new EndAction(3)).setDuration(0).start();
            viewHolder.chordText.animate().scaleX(scale).scaleY(scale).withEndAction(new EndAction(2)).setDuration(550).start();
        } else {
            viewHolder.chordText.setTextColor(Color.GRAY);
            Analytics.applyNoteStyle(viewHolder.chordText, noteName, textScale, Color.GRAY);
            viewHolder.chordText.animate().scaleX(1.f).scaleY(1.f).withEndAction(new EndAction(3)).setDuration(0).start();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = N_2.j(viewGroup, 2131558503, viewGroup, false);
        ((TextView) v.findViewById(R.id.chord_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        final ChordViewHolder viewHolder = new ChordViewHolder(v);

        viewHolder.chordText = v.findViewById(R.id.chord_text);

        return viewHolder;
    }
}
