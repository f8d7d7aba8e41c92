/*
 * A list entry wrapping one song. It equals another track entry when their songs are equal and
 * prints as Track(song=...).
 */
package app.playlist;

import com.zallatix.backtrackit.objects.SongFile;
import kotlin.jvm.internal.Intrinsics;

public final class TrackItem implements ListItem {
    public final SongFile song;

    public TrackItem(SongFile song) {
        this.song = song;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackItem)) {
            return false;
        }
        TrackItem item = (TrackItem) other;
        // Equality tolerates null songs through areEqual, while hashCode needs a non-null song.
        if (!Intrinsics.areEqual(song, item.song)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.song.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Track(song=");
        builder.append(this.song);
        builder.append(")");
        String text = builder.toString();
        return text;
    }
}
