package app.consent;

/** Stand-in for the consent SDK's form error: a code and a message. */
public class ConsentError {
    public final int errorCode;
    public final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
