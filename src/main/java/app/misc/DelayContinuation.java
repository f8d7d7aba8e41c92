/*
 * Keeps a Ref across a suspended ScrollOperations.scroll call; invokeSuspend saves the result,
 * sets the sign bit of stateBits and calls scroll again with null, 0 and this continuation.
 */
package app.misc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class DelayContinuation extends ContinuationImpl {
    public Ref frame;
    public int stateBits;
    public Object result;

    public DelayContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return ScrollOperations.scroll(null, 0.0F, this);
    }
}
