/*
 * Binds either a row of chord labels or one clickable export item, chosen by the viewType given to
 * the constructor. For type 0, chordViews holds a TextView array: the first min(chords, views)
 * slots show chord names with their root styled and get MultiActionClickListener action 8, and the
 * rest are hidden. Other types treat chordViews as a single TextView and attach MultiClickListener
 * action 14 carrying the TrackExportItem.
 */
package app.ui.list;

import app.homepage.ItemListener;
import app.ui.MultiActionClickListener;
import app.ui.MultiClickListener;
import analytics.Analytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.ChordListItem;
import com.zallatix.backtrackit.objects.TrackExportItem;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class ChordViewHolder extends BaseViewHolder {
    public final int viewType;

    /**
     * A TextView[] for type 0 and a single TextView otherwise; the constructor does not set it, so
     * it must be assigned before bind.
     */
    public Object chordViews;
    public ItemListener listener;

    public ChordViewHolder(View view, int type) {
        super(view);
        viewType = type;
    }

    @Override
    public void bind(Object data) {
        switch (viewType) {
        case 0:
            ChordListItem chordListItem = (ChordListItem) data;
            ArrayList<Chord> chords = chordListItem.chords;
            TextView[] views = (TextView[]) chordViews;
            // Example: 5 chords and 4 views shows 4 chords; 2 chords and 4 views shows 2 and
            // leaves views 2 and 3 for the hiding loop.
            int count = Math.min(chords.size(), views.length);
            int i;
            for (i = 0; i < count; i++) {
                Chord chord = chords.get(i);

                views[i].setText(chord.getDisplayName(BacktrackitApp.noteNamingConvention));
                TextView textView = views[i];
                // The root part of the name goes to Analytics.styleRoot with 1.5f and opaque white
                // (0xffffffff), using the same app-wide naming convention as the text.
                Analytics.styleRoot(textView, chord.getDisplayRoot(BacktrackitApp.noteNamingConvention), 1.5f, 0xffffffff);
                views[i].setVisibility(View.VISIBLE);
                views[i].setOnClickListener
                        (new MultiActionClickListener(this, 8, chord));
            }

            // i carries on from count, so slots filled by an earlier bind with more chords are
            // hidden again.
            while (i < views.length) { // Hide the extra TextViews
                views[i].setVisibility(View.GONE);
                i = i + 1;
            }
            break;

        default:
            TextView tv = (TextView) chordViews;
            TrackExportItem trackExportItem = (TrackExportItem) data;
            tv.setOnClickListener(new MultiClickListener(this, 14, trackExportItem));
            break;
        }
    }

    @Override
    public void recycle() {
    }

    private void resetState() {
    }

    private void releaseState() {
    }
}
