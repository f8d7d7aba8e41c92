/*
 * A TextFilter whose filter returns false for every string and ignores items.
 */
package app.ui.list;

import java.util.List;

public final class EmptyFilter implements TextFilter {
    public List items;

    @Override
    public final boolean filter(String str) {
        return false;
    }
}
