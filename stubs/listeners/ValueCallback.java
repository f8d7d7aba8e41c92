package listeners;

/**
 * Stand-in for a Play Billing response listener (the billing library is not served): the one a
 * billing request's timeout (DispatchRunnable kind 15) answers.
 */
public interface ValueCallback {
}
