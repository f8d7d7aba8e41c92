/*
 * One row of the drummer track list: a playlist index, a fixed title and a highlight flag, with a
 * filter that returns false for any string.
 */
package app.ui.drummer;

import app.ui.list.TextFilter;

public final class DrumTrackItem implements TextFilter {
    public int index;
    public final String title;
    public boolean highlighted;

    public DrumTrackItem(int n, String str, boolean z) {
        this.index = n;
        this.title = str;
        this.highlighted = z;
    }

    @Override
    public final boolean filter(String str) {
        return false;
    }
}
