package listeners;

/**
 * Stand-in for Play services' OnSuccessListener: receives the result of a successful task.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
