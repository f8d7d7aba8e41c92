package app.misc;

import kotlin.coroutines.Continuation;

/** Stand-in for the library's suspending load function that MediaLoadContinuation resumes. */
public final class LoadOperations {

    private LoadOperations() {
    }

    public static Object load(Object loader, Object request, Continuation continuation) {
        return null;
    }
}
