package looper;

import android.content.Context;

/**
 * The chords looper's player: plays a chord progression with a sound pack and tells its listeners
 * which chord is playing.
 */
public class ChordManager {
    public final Context context;

    public ChordManager(Context context) {
        this.context = context;
    }
}
