/*
 * A stateless text filter whose filter method returns false for every input.
 */
package com.zallatix.backtrackit.objects;

import app.ui.list.TextFilter;

public final class RejectAllFilter implements TextFilter {
    public RejectAllFilter() {}

    @Override
    public final boolean filter(String filterText) {
        return false;
    }
}
