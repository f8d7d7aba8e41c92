package androidx.fragment.app;

/**
 * Stand-in for the fragment library's SpecialEffectsController.Operation under its obfuscated
 * name: c is the operation's fragment; c(effect) marks one of its effects complete.
 */
public class C0_2 {

    public G_2 c;

    public void c(Object effect) {
    }
}
