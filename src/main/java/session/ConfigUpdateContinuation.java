/*
 * Continuation object for ConfigStore.updateConfigValue. On resume it stores the result, sets the
 * sign bit of label, and re-enters updateConfigValue with null arguments and itself as the
 * continuation.
 */
package session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigStore this$0;

    public ConfigUpdateContinuation(ConfigStore configStore,
                                    ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = configStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateConfigValue(null, null, this);
    }
}
