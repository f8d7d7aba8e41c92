package com.zallatix.backtrackit.objects;

import app.ui.list.TextFilter;

/**
 * A blank spacer row of the given height and background color.
 */
public class TitleItem implements TextFilter {
    public int height;
    public int color;

    public TitleItem(int height, int color) {
        this.height = height;
        this.color = color;
    }

    @Override
    public boolean filter(String text) {
        return false;
    }
}
