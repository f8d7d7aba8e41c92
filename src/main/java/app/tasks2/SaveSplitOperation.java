package app.tasks2;

import java.util.concurrent.Callable;

/**
 * Database work on a split track result, by kind. Kind 0 saves the result (insert or update) and
 * returns it.
 */
public final class SaveSplitOperation implements Callable<Object> {
    public final AppRepository repository;
    public final Object result;
    public final int kind;

    public SaveSplitOperation(AppRepository repository, Object result, int kind) {
        this.repository = repository;
        this.result = result;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() throws Exception {
        switch (kind) {
            default:
                repository.getSplitTrackDao().createOrUpdate(result);
                return result;
        }
    }
}
