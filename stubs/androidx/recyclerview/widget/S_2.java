package androidx.recyclerview.widget;

import java.util.List;

/**
 * Thin class for the list listener a ListAdapter registers on its differ. The adapter's own
 * onCurrentListChanged does nothing, so neither does this.
 */
public final class S_2 implements AsyncListDiffer.ListListener {
    public final RecyclerView.Adapter adapter;

    public S_2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
    }
}
