package support;

import androidx.recyclerview.widget.DiffUtil;

import com.zallatix.backtrackit.chordslooper.model.SoundPack;

/**
 * Helper of the sound-pack store, chosen by kind. Kind 9 compares sound packs for the list differ:
 * the same pack has the same id, and its row is unchanged while the pack equals the old one.
 * getInstance() is the shared helper the rewarded-ad button asks for before loading its ad.
 */
public final class Scheduler extends DiffUtil.ItemCallback {
    private static Scheduler instance;

    public final int kind;

    public Scheduler(int kind) {
        this.kind = kind;
    }

    public static synchronized Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler(0);
        }
        return instance;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof SoundPack && newItem instanceof SoundPack) {
            String oldId = ((SoundPack) oldItem).getId();
            return oldId != null && oldId.equals(((SoundPack) newItem).getId());
        }
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
