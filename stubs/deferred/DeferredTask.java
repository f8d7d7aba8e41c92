package deferred;

/**
 * A piece of work posted to run later; execute() runs it.
 */
public interface DeferredTask {
    void execute();
}
