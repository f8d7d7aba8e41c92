/*
 * Each update call, with a as a second way to insert, is passed unchanged to one
 * AdapterListUpdateCallback over the given adapter.
 */
package androidx.recyclerview.widget;

/**
 * Thin class for RecyclerView's AdapterListUpdateCallback: hands list updates on to the adapter's
 * notify calls.
 */
public final class c_2 implements ListUpdateCallback {
    public final AdapterListUpdateCallback callback;

    public c_2(RecyclerView.Adapter adapter) {
        this.callback = new AdapterListUpdateCallback(adapter);
    }

    /** onInserted. */
    public final void a(int position, int count) {
        callback.onInserted(position, count);
    }

    @Override
    public final void onInserted(int position, int count) {
        callback.onInserted(position, count);
    }

    @Override
    public final void onRemoved(int position, int count) {
        callback.onRemoved(position, count);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        callback.onChanged(position, count, payload);
    }
}
