package flowinternal;

import channels.BufferOverflow;
import coroutines.CoroutineContext;
import flow.Stream;

/**
 * Stand-in for kotlinx.coroutines' FusibleFlow.
 */
public interface FusibleStream extends Stream {
    Stream fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
