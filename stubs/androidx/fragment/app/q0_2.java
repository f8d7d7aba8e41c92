package androidx.fragment.app;

/**
 * Stand-in for the fragment library's FragmentTransition under its obfuscated name: a is the
 * platform transition implementation, none here.
 */
public final class q0_2 {

    public static v0_2 a = null;

    private q0_2() {
    }
}
