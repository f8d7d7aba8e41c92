package app.misc;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the library's suspending scroll functions that DelayContinuation and
 * TimerContinuation resume; nothing scrolls, the call finishes at once.
 */
public final class ScrollOperations {

    private ScrollOperations() {
    }

    public static Object scroll(Object state, float delta, Continuation continuation) {
        return 0.0f;
    }

    public static Object animateScroll(Object state, float delta, Object spec, Continuation continuation) {
        return 0.0f;
    }
}
