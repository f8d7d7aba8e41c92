package app.misc;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;
import app.loading.LoadRequest;
import app.loading.Loader;

public final class MediaLoadContinuation extends ContinuationImpl {
    public Loader loader;
    public LoadRequest request;
    public int stateBits;
    public Object result;

    public MediaLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return LoadOperations.load(null, null, this);
    }
}
