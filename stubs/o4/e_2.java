package o4;

/**
 * Kotlin's Result helpers under their obfuscated name: C(result) rethrows a failed result.
 */
public final class e_2 {
    private e_2() {
    }

    public static void C(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
