package continuations;

import tasks.SimpleTask;

/**
 * Stand-in for the continuation run after Remote Config stores its defaults; it ends the chain with
 * no result.
 */
public final class ConfigContinuation implements SimpleTask.Continuation {
    public final int kind;

    public ConfigContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public SimpleTask then(Object result) {
        return SimpleTask.forResult(null);
    }
}
