package flow;

/**
 * Stand-in for kotlinx.coroutines' FlowCollector.
 */
public interface StreamCollector {
}
