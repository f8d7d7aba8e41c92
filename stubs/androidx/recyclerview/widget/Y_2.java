package androidx.recyclerview.widget;

/**
 * Thin class for RecyclerView.Adapter over the y0 view holder.
 */
public abstract class Y_2 extends RecyclerView.Adapter<y0> {
}
