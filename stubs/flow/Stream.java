package flow;

import coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines' Flow.
 */
public interface Stream {
    Object collect(StreamCollector collector, Continuation<?> continuation);
}
