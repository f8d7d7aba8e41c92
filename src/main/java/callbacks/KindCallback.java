package callbacks;

import flow.SourceHolder;

/**
 * A callback that serves several roles; kind picks the role and target is what it reports to.
 * Kind 9: the callback of an adapted call, completing the call's future (a SourceHolder) with the
 * result or the failure.
 */
public class KindCallback {
    public final int kind;
    public final Object target;

    public KindCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResult(Object result) {
        switch (kind) {
            case 9:
                ((SourceHolder) target).complete(result);
                return;
            default:
                return;
        }
    }

    public void onFailure(Throwable error) {
        switch (kind) {
            case 9:
                ((SourceHolder) target).completeExceptionally(error);
                return;
            default:
                return;
        }
    }
}
