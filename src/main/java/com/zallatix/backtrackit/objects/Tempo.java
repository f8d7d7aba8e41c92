package com.zallatix.backtrackit.objects;

import app.ui.list.TextFilter;

/**
 * A tempo group of the user's songs (120 stands for the 120s), with how many songs fall in it.
 */
public class Tempo implements TextFilter {
    public int bpm;
    public int songCount;

    public Tempo() {
    }

    public Tempo(int bpm) {
        this.bpm = bpm;
    }

    public int getBpm() {
        return bpm;
    }

    @Override
    public boolean filter(String text) {
        return text == null || String.valueOf(bpm).contains(text);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tempo && ((Tempo) o).bpm == bpm;
    }

    @Override
    public int hashCode() {
        return bpm;
    }
}
