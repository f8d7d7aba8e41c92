package rxsources;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

/**
 * RxJava 2's Single.fromCallable under its renamed name: built with a kind (2, the callable
 * source) and the task; each subscription runs the task and emits its result (a Runnable emits
 * true, a Kotlin function its value).
 */
public class ObservableCreate extends Single<Object> {
    public final int kind;
    public final Object task;

    public ObservableCreate(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    public static Callable<Object> callable(Object task) {
        if (task instanceof Callable) {
            return (Callable<Object>) task;
        }
        if (task instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<Object>) task)::invoke;
        }
        if (task instanceof Runnable) {
            return () -> {
                ((Runnable) task).run();
                return Boolean.TRUE;
            };
        }
        throw new IllegalArgumentException("Not a task: " + task);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.fromCallable(callable(task)).subscribe(observer);
    }
}
