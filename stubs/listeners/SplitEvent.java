package listeners;

/**
 * Stand-in for the datatransport schedule callback: it receives the outcome of scheduling one
 * event (null on success). The kind tells the callers apart; the outcome is only kept.
 */
public final class SplitEvent {
    public final int kind;
    public Exception lastError;

    public SplitEvent(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        this.lastError = error;
    }
}
