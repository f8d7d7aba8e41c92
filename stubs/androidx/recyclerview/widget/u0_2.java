package androidx.recyclerview.widget;

/**
 * Thin stand-in for RecyclerView.State under its obfuscated name: wraps the real state.
 */
public class u0_2 {

    public final RecyclerView.State state;

    public u0_2(RecyclerView.State state) {
        this.state = state;
    }
}
