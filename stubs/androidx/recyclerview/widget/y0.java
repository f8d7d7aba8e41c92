/*
 * Abstract RecyclerView.ViewHolder that hands its item view to the base constructor.
 */
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Thin class for RecyclerView.ViewHolder.
 */
public abstract class y0 extends RecyclerView.ViewHolder {
    public y0(View itemView) {
        super(itemView);
    }
}
