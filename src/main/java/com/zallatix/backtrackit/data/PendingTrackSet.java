/*
 * Holds one static, unsynchronized HashSet that every user of the class shares.
 */
package com.zallatix.backtrackit.data;

import java.util.HashSet;

public abstract class PendingTrackSet {

    public static final HashSet sharedSet = new HashSet<>();
}
