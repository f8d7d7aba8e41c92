package continuations;

/**
 * Stand-in for kotlinx.coroutines' CancellableContinuation (only resumeWith is called).
 */
public interface CancellableContinuation {
    void resumeWith(Object result);
}
