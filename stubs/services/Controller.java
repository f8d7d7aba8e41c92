package services;

/**
 * Stand-in for the library controller that comes with a PendingCall to DispatchRunnable; it is not
 * kept.
 */
public class Controller {
}
