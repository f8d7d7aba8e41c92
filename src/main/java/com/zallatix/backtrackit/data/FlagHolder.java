/*
 * Holds one mutable boolean flag, false until some caller sets it.
 */
package com.zallatix.backtrackit.data;

public final class FlagHolder {
    public boolean enabled;
}
