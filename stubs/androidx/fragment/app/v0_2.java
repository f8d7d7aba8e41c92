package androidx.fragment.app;

/**
 * Stand-in for the fragment library's FragmentTransitionImpl under its obfuscated name.
 */
public abstract class v0_2 {
}
