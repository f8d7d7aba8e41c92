package app.chords;

import P.X_2;

/**
 * Closes a dropdown's menu (its dismiss request). mode tells the two dropdowns apart.
 */
public final class CollapseMenu implements d8.a_2 {
    public final X_2 expanded;
    public final int mode;

    public CollapseMenu(X_2 expanded, int mode) {
        this.expanded = expanded;
        this.mode = mode;
    }

    @Override
    public Object b() {
        expanded.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
