package flow;

import channels.BufferOverflow;
import coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines' SharedFlowKt.fuseSharedFlow: a shared stream is returned as is.
 */
public final class SharedStreams {
    private SharedStreams() {
    }

    public static Stream fuseShared(SharedStream stream, CoroutineContext context, int capacity,
            BufferOverflow onBufferOverflow) {
        return stream;
    }
}
