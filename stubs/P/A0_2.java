package P;

/**
 * Thin class for Compose's SkippableUpdater under its obfuscated name: the value a layout's
 * modifier materializer gets, holding the composer.
 */
public final class A0_2 {
    public final p_2 composer;

    public A0_2(p_2 composer) {
        this.composer = composer;
    }
}
