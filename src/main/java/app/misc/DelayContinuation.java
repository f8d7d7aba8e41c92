package app.misc;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;
import app.runtime.Ref;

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
