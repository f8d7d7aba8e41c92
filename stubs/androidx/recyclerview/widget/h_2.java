package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import lists.DifferConfig;

/**
 * Thin class for RecyclerView's AsyncListDiffer with its fields open, as the callers set the list
 * themselves: a the update callback, b the config, c the main-thread executor, d the list
 * listeners, e the list, f its read-only view, g the latest generation.
 */
public final class h_2 {
    /** The main-thread executor shared by all differs. */
    public static final Executor h = new MainThreadExecutor();

    public final c_2 a;
    public final DifferConfig b;
    public final Executor c;
    public final List d = new CopyOnWriteArrayList();
    public List e;
    public List f = Collections.emptyList();
    public int g;

    public h_2(c_2 updateCallback, DifferConfig config) {
        this.a = updateCallback;
        this.b = config;
        this.c = h;
    }

    /** Tells the list listeners the current list changed (onCurrentListChanged). */
    public final void a() {
        a(Collections.emptyList());
    }

    /** Tells the list listeners the list changed from previousList to the current one. */
    public final void a(List previousList) {
        for (Object listener : this.d) {
            ((AsyncListDiffer.ListListener) listener).onCurrentListChanged(previousList, this.f);
        }
    }

    /** latchList: takes the new list once its diff is done and dispatches the updates. */
    public final void a(List newList, DiffUtil.DiffResult diffResult) {
        List previousList = this.f;
        this.e = newList;
        this.f = Collections.unmodifiableList(newList);
        diffResult.dispatchUpdatesTo((ListUpdateCallback) this.a);
        a(previousList);
    }

    /** Runs tasks on the main thread. */
    static final class MainThreadExecutor implements Executor {
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
