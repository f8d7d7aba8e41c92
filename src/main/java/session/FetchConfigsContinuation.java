/*
 * Continuation that resumes SessionConfigFetcher.fetchConfigs. invokeSuspend records the incoming
 * result, flags label, and calls fetchConfigs again with itself. L$0 and L$1 are not touched here;
 * they stay on this object between suspension and resumption.
 */
package session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import state.SavedState;

public final class FetchConfigsContinuation extends ContinuationImpl {
    public Object L$0;
    public SavedState L$1;
    public int label;
    public Object result;
    public final SessionConfigFetcher this$0;

    public FetchConfigsContinuation(SessionConfigFetcher sessionConfigFetcher,
                                    ContinuationImpl completion) {
        super(completion);
        this.this$0 = sessionConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the continuation as resumed from a suspension point
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConfigs(this);
    }
}
