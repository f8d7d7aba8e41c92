package androidx.recyclerview.widget;

/**
 * Stand-in for the recycler view prefetch task: immediate flag a, view velocity b, distance c and
 * the recycler view d.
 */
public class B_2 {

    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
