package flow;

/**
 * Stand-in for Retrofit's CallAdapter under the app's name: turns a call into the value handed to
 * the caller.
 */
public interface SourceAdapter {
    Object adapt(Source source);
}
