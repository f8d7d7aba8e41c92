package flow;

import coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines' SharedFlowImpl (collect only; no values are emitted).
 */
public class SharedStreamImpl implements SharedStream {
    @Override
    public Object collect(StreamCollector collector, Continuation<?> continuation) {
        return intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
