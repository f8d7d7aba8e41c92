/*
 * Event value carrying a numeric type, a song index and a startActionPlay flag that defaults to
 * true; the one-argument constructor leaves index at 0. toString labels types 88 to 91 and prints
 * an empty label for any other type, such as the 94 posted by PlayTrackTask.
 */
package app.handlers2;

public final class PlayerEvent {
    public boolean startActionPlay = true;
    public final int type;
    public int index;

    public PlayerEvent(int i, int i2) {
        this.type = i;
        this.index = i2;
    }

    public PlayerEvent(int i) {
        this.type = i;
    }

    @Override
    public final String toString() {
        int i = this.type;
        return "[" + (i == 88 ? "PLAYER_SONG_CHANGED" : i == 89 ? "PLAYER_DESTROYED" : i == 90 ? "PLAYER_SONG_UPDATED" : i == 91 ? "PLAYER_SONG_CHANGED_IN_PLAYER" : "") + ": index=" + this.index + ", song=null, startActionPlay=" + this.startActionPlay + "]";
    }
}
