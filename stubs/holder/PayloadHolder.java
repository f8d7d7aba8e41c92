package holder;

/**
 * Holds one object for later use.
 */
public final class PayloadHolder {
    public Object payload;

    public PayloadHolder(Object payload) {
        this.payload = payload;
    }
}
