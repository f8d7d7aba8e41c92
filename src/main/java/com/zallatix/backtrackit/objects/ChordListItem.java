package com.zallatix.backtrackit.objects;

import java.util.ArrayList;

import app.ui.list.TextFilter;

/**
 * A row listing a track's distinct chords.
 */
public class ChordListItem implements TextFilter {
    public ArrayList<Chord> chords;

    @Override
    public boolean filter(String text) {
        return false;
    }
}
