package app.chords;

import P.X_2;
import P.c0_2;

/**
 * A tap on a dropdown option: the option's position becomes the selected index and the menu closes.
 * mode tells the two dropdowns apart and does not change the result.
 */
public final class SelectOption implements d8.a_2 {
    public final int position;
    public final c0_2 selectedIndex;
    public final X_2 expanded;
    public final int mode;

    public SelectOption(int position, c0_2 selectedIndex, X_2 expanded, int mode) {
        this.position = position;
        this.selectedIndex = selectedIndex;
        this.expanded = expanded;
        this.mode = mode;
    }

    @Override
    public Object b() {
        selectedIndex.setIntValue(position);
        expanded.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
