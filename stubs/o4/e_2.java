package o4;

/**
 * Kotlin's Result helpers under their obfuscated name: C(result) rethrows a failed result. c
 * caches the trophy icon the minified build kept here.
 */
public final class e_2 {
    /** The filled EmojiEvents (trophy) icon, once built. */
    public static l0.f_2 c;

    private e_2() {
    }

    public static void C(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
