package androidx.recyclerview.widget;

/**
 * Stand-in for a recycler view internal record ordered by its int a.
 */
public class r {

    public int a;
}
