/*
 * Keeps state for a suspended Callee.call; invokeSuspend saves the resumed result, sets the sign
 * bit of stateBits and calls the owner's call again with this continuation.
 */
package app.misc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegate extends ContinuationImpl {
    public Callee callee;
    public int stateBits;
    public Object result;
    public final Callee owner;

    public SuspendDelegate(Callee owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.call(this);
    }
}
