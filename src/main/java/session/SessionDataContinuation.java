/*
 * Continuation for SessionDataFetcher.fetchData. Each resume saves the incoming result, sets the
 * top bit of label so the value turns negative, and calls fetchData with this object; L$0 is left
 * to that method.
 */
package session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionDataContinuation extends ContinuationImpl {
    public SessionDataFetcher L$0;
    public int label;
    public Object result;
    public final SessionDataFetcher this$0;

    public SessionDataContinuation(SessionDataFetcher sessionDataFetcher,
                                   ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = sessionDataFetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchData(this);
    }
}
