package V7;

/**
 * Kotlin's CoroutineSingletons under its obfuscated name. Only the marker's name is used; the real
 * suspension marker is kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED().
 */
public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
