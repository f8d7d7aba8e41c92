package F5;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseParams (not served): z is the purchase token.
 */
public class B_2 {

    public String z;

    public B_2(String purchaseToken) {
        this.z = purchaseToken;
    }
}
