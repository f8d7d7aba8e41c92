package billing;

/**
 * Posted on the event bus when a purchase went through, so the open screens unlock their
 * premium content.
 */
public class PurchaseEvent {
    public final String productId;

    public PurchaseEvent() {
        this(null);
    }

    public PurchaseEvent(String productId) {
        this.productId = productId;
    }
}
