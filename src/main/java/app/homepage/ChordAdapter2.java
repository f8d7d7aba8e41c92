/*
 * Binds a list of Chord objects to grid cells. Each cell reuses a cached title holder, and the
 * chord name is styled with an accent keyed to its root.
 */
package app.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.KeysListActivity;
import com.zallatix.backtrackit.objects.Chord;

import java.util.List;

import analytics.Analytics;
import analytics.Language;
import app.ui.MultiClickListener;
import app.ui3.Browser;

public final class ChordAdapter2 extends ArrayAdapter {
    public KeysListActivity activity;
    public LayoutInflater inflater;
    /**
     * The chord list that getCount, getItem and getView read directly. The constructor only hands
     * its list to ArrayAdapter and leaves this field unset, so it must be assigned before the grid
     * asks for cells.
     */
    public List items;
    public Language chordNamer;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return (Chord) this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ChordRowHolder chordRowHolder;
        // A null view means there is no recycled cell. A new one is inflated, and its title view
        // is found once and kept in a ChordRowHolder tag, so later binds skip the lookup.
        if (view == null) {
            view = this.inflater.inflate(R.layout.key_grid_item, null);
            chordRowHolder = new ChordRowHolder();
            chordRowHolder.title = (TextView) view.findViewById(2131363081);
            view.setTag(chordRowHolder);
            view.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        } else {
            chordRowHolder = (ChordRowHolder) view.getTag();
        }
        Chord chord = (Chord) this.items.get(i);
        // A new listener is attached on every bind because a recycled cell may now show a
        // different chord, and each click must carry the current chord.
        view.setOnClickListener(new MultiClickListener(this, 4, chord));
        TextView textView = chordRowHolder.title;
        textView.setText(chord.getDisplayName(this.chordNamer));
        // Styling uses the chord's root label from the same namer that produced the display name,
        // so the styled root matches the text just set.
        Analytics.styleText(textView, Analytics.rootLabel(chord.root, this.chordNamer), 2.0f, Browser.chordAccent);
        return view;
    }

    public ChordAdapter2(Context context, int i, List list) {
        super(context, i, list);
    }
}
