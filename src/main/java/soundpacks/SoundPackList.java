package soundpacks;

import com.zallatix.backtrackit.chordslooper.model.SoundPack;

import java.util.ArrayList;
import java.util.List;

import results.ListResult;

/**
 * The sound-pack catalog as the server sends it (and as it is kept for offline use): the packs
 * the store lists, read by Gson from {"soundPacks": [...]}.
 */
public final class SoundPackList implements ListResult {
    public final List<SoundPack> soundPacks;

    public SoundPackList(List<SoundPack> soundPacks) {
        this.soundPacks = soundPacks;
    }

    /** The packs; never null (a catalog without the list has none). */
    @Override
    public List getItems() {
        return soundPacks == null ? new ArrayList<SoundPack>() : soundPacks;
    }
}
