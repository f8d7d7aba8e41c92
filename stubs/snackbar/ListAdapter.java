package snackbar;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * Thin stand-in for Material's Snackbar as the premium page drives it: view is the snackbar's own
 * layout, hasAction tells whether an action button is shown.
 */
public final class ListAdapter {
    public final Snackbar snackbar;
    public final ViewGroup view;
    public boolean hasAction;

    private ListAdapter(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.view = (ViewGroup) snackbar.getView();
    }

    public static ListAdapter make(View parent, String message) {
        return new ListAdapter(Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE));
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
