package logging;

/**
 * Serves two roles of the billing library, picked by kind. Kind 24 is the builder of a product's
 * purchase parameters (details: the product details, token: the offer token). Otherwise it is the
 * billing logger, which keeps nothing here.
 */
public final class EventLogger {
    public final int kind;
    public Object details;
    public Object token;

    public EventLogger(int kind) {
        this.kind = kind;
    }

    public void log(Object entry) {
    }

    /** Logs a failed billing call's entry; kept nowhere here. */
    public void J(Object entry) {
    }

    /** Logs a successful billing call's entry; kept nowhere here. */
    public void K(Object entry) {
    }
}
