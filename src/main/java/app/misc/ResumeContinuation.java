/*
 * Keeps the job, host and scope element of a suspended ResumableHost.resumeWork call;
 * invokeSuspend saves the resumed result, sets the sign bit of stateBits and calls resumeWork
 * again with the owner, two nulls and this continuation.
 */
package app.misc;

import app.concurrent.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Job flow;
    public ResumableHost helper;
    public int stateBits;
    public Object result;
    public ScopeElement scope;
    public final ResumableHost owner;

    public ResumeContinuation(ResumableHost owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return ResumableHost.resumeWork(owner, null, null, this);
    }
}
