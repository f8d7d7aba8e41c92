package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the inflater of a view's context.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    /** Inflates layoutId from the context of contextView into root (attached when attach is set). */
    public static View inflate(View contextView, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attach);
    }
}
