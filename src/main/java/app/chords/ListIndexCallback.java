/*
 * One-argument callback that takes a numeric index and calls get on the stored list with it. Every
 * mode value, including unknown ones, performs the same read, and invoke always returns null.
 */
package app.chords;

import java.util.List;

public final class ListIndexCallback extends e8.j implements d8.c_2 {
    public final List items;
    public final int mode;

    public ListIndexCallback(int mode, List list) {
        super(1);
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final Object invoke(Object index) {
        // A non-Number argument fails this cast with ClassCastException, and a java.util.List
        // rejects an out-of-range index with IndexOutOfBoundsException.
        int inputIndex = ((Number) index).intValue();
        // Reads the item at the index; the value is not used and nothing is returned.
        switch (mode) {
            case 0:
                this.items.get(inputIndex);
                break;
            case 1:
                this.items.get(inputIndex);
                break;
            case 2:
                this.items.get(inputIndex);
                break;
            default:
                this.items.get(inputIndex);
                break;
        }
        return null;
    }
}
