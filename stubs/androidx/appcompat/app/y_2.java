package androidx.appcompat.app;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Thin stand-in for recyclerview's GridLayoutManager.SpanSizeLookup under its obfuscated name:
 * k(int) is the span size of a position.
 */
public abstract class y_2 extends GridLayoutManager.SpanSizeLookup {

    public y_2(int unused) {
        super();
    }

    /** Span size of the item at position. */
    public abstract int k(int position);

    @Override
    public int getSpanSize(int position) {
        return k(position);
    }
}
