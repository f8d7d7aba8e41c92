package androidx.recyclerview.widget;

import java.util.List;

/**
 * Thin class for the background diff of AsyncListDiffer.submitList: compares the old and new list
 * with the config's item callback and hands the result to the main thread, where it is taken only
 * if no newer list was submitted meanwhile.
 */
public final class f_2 implements Runnable {
    public final h_2 differ;
    public final List oldList;
    public final List newList;
    public final int generation;

    public f_2(h_2 differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public final void run() {
        final DiffUtil.ItemCallback itemCallback = (DiffUtil.ItemCallback) differ.b.B;
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.areItemsTheSame(oldItem, newItem);
                }
                return oldItem == null && newItem == null;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                if (oldItem != null && newItem != null) {
                    return itemCallback.areContentsTheSame(oldItem, newItem);
                }
                // A null item against a non-null one gives false here, where AsyncListDiffer
                // throws an AssertionError.
                return oldItem == null && newItem == null;
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                // Null items reach the item callback here, unlike AsyncListDiffer, which throws an
                // AssertionError unless both items are non-null.
                return itemCallback.getChangePayload(oldItem, newItem);
            }
        });
        differ.c.execute(new Runnable() {
            @Override
            public void run() {
                if (differ.g == generation) {
                    differ.a(newList, result);
                }
            }
        });
    }
}
