package androidx.fragment.app;

/**
 * Stand-in for the fragment library's transition effect under its obfuscated name: o tells
 * whether the transition is a pop.
 */
public class n_2 {

    public boolean o;
}
