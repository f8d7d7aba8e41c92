/*
 * Coroutine suspension markers.
 */
package intrinsics;

/**
 * Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
