package com.google.android.gms.internal.play_billing;

import java.util.Collection;

/**
 * Stand-in for the billing library's immutable list (not served): A is the empty list, o(items)
 * a read-only copy of items.
 */
public final class M0_2 extends K0_2 {
    public static final M0_2 A = new M0_2(new Object[0]);

    private final Object[] items;

    private M0_2(Object[] items) {
        this.items = items;
    }

    public static M0_2 o(Collection items) {
        return new M0_2(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
