/*
 * Keeps a Ref across a suspended ScrollOperations.animateScroll call; invokeSuspend saves the
 * result, sets the sign bit of stateBits and calls animateScroll again with null, 0, null and this
 * continuation.
 */
package app.misc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class TimerContinuation extends ContinuationImpl {
    public Ref animator;
    public int stateBits;
    public Object result;

    public TimerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return ScrollOperations.animateScroll(null, 0.0F, null, this);
    }
}
