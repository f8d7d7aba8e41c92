package billing;

/**
 * Stand-in for Play Billing's BillingResult (the billing library is not served): the response of
 * a billing call.
 */
public final class BillingResult {
    /** The response code (0 OK) and the debug message. */
    public int b;
    public String c = "";

    /** newBuilder(): a result to fill in, then a() builds it. */
    public static BillingResult b() {
        return new BillingResult();
    }

    /** build(): a copy with the code and message set so far. */
    public BillingResult a() {
        BillingResult result = new BillingResult();
        result.b = this.b;
        result.c = this.c;
        return result;
    }
}
