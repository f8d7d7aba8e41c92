package flow;

/**
 * Stand-in for kotlinx.coroutines' SharedFlow.
 */
public interface SharedStream extends Stream {
}
