package app.misc;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A lazy list's key function by index for indexed items: the key keyOf gives for the index and the
 * item at it. kind tells the lists that build one apart and does not change the result.
 */
public final class ItemKeyCallback implements kotlin.jvm.functions.Function1 {
    public final Function2 keyOf;
    public final int kind;
    public final List items;

    public ItemKeyCallback(Function2 keyOf, int kind, List items) {
        this.keyOf = keyOf;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        int position = ((Number) index).intValue();
        return keyOf.invoke(position, items.get(position));
    }
}
