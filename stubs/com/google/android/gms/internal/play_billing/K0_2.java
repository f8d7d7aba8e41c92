package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/**
 * Stand-in for the billing library's own immutable collection type (not served): a read-only
 * list.
 */
public abstract class K0_2 extends AbstractList<Object> {
}
