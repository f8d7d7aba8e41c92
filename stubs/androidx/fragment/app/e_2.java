package androidx.fragment.app;

/**
 * Stand-in for the fragment library's animation effect under its obfuscated name: c holds the
 * animation info, whose a is the operation the effect belongs to.
 */
public class e_2 {

    /** The animation info: a is the operation. */
    public static class Info {
        public C0_2 a;
    }

    public Info c;
}
