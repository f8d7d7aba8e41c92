package calls;

/**
 * Stand-in for a library's pending call object that DispatchRunnable kind 22 takes as its target.
 */
public class PendingCall {
}
