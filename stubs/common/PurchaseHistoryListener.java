package common;

/**
 * Stand-in for a Play Billing response listener (the billing library is not served): the one a
 * billing request (TaskCallable kind 8) answers.
 */
public interface PurchaseHistoryListener {
}
