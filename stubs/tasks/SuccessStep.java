package tasks;

/**
 * Stand-in for the Play services SuccessContinuation (not served): the next task from a result.
 */
public interface SuccessStep {
    TaskImpl buildRequest(Object result);
}
