package results;

/**
 * Stand-in for kotlin.ResultKt: createFailure wraps a throwable as a failed Result.
 */
public final class Results {
    private Results() {
    }

    public static Object createFailure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }
}
