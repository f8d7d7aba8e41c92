package app.misc;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's key function by index: the key of the item at the index, as keyOf gives it for the
 * item itself. kind tells the lists that build one apart and does not change the result.
 */
public final class IndexedLambda implements Function1 {
    public final Function1 keyOf;
    public final int kind;
    public final List items;

    public IndexedLambda(Function1 keyOf, int kind, List items) {
        this.keyOf = keyOf;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return keyOf.invoke(items.get(((Number) index).intValue()));
    }
}
