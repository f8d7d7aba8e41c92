package data;

import app.tasks2.AppRepository;

import java.util.concurrent.Callable;

/**
 * Saves a split-track result in the app's database (kind 1: create or update its row) and
 * returns it.
 */
public final class ResultTask implements Callable<Object> {
    public final AppRepository repository;
    public final Object result;
    public final int kind;

    public ResultTask(AppRepository repository, Object result, int kind) {
        this.repository = repository;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (this.kind == 1) {
            this.repository.getSplitTrackDao().createOrUpdate(this.result);
        }
        return this.result;
    }
}
