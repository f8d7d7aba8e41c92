package app.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflation helper of the home lists: inflates a row layout with the parent's context.
 */
public final class N_2 {
    private N_2() {
    }

    public static View j(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
