package com.zallatix.backtrackit.data;

import java.util.Collection;

import io.reactivex.functions.Predicate;

/**
 * Checks on data the screens load, chosen by kind. Kind 2 passes loaded sound packs on only when
 * there are some (an empty list is held back), so an empty cache does not blank the store before
 * the server answers.
 */
public final class DataCallbacks implements Predicate {
    public final int kind;

    public DataCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Collection) {
            return !((Collection) value).isEmpty();
        }
        return true;
    }
}
