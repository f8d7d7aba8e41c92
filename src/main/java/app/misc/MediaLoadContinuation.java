/*
 * Keeps the loader and request of a suspended LoadOperations.load call; invokeSuspend saves the
 * resumed result, sets the sign bit of stateBits and calls load again with nulls and this
 * continuation.
 */
package app.misc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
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
