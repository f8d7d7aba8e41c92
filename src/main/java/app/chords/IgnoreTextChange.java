package app.chords;

/**
 * The value-change callback of a read-only dropdown field: typing is not possible, so it does
 * nothing. mode tells the two dropdowns apart.
 */
public final class IgnoreTextChange implements d8.c_2 {
    public final int mode;

    public IgnoreTextChange(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object text) {
        return kotlin.Unit.INSTANCE;
    }
}
