package billing;

/**
 * Stand-in for Play Billing's BillingResult (the billing library is not served): the response of
 * a billing call.
 */
public final class BillingResult {
}
