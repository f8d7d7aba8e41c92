/*
 * Pairs a playlist id with its song list so both travel as one value; toString prints them under a
 * PLAYER_SONG_CHANGED label.
 */
package app.handlers2;

import java.util.ArrayList;

public final class PlaylistState {
    public final String playlistId;
    public final ArrayList songs;

    public PlaylistState(String str, ArrayList arrayList) {
        this.playlistId = str;
        this.songs = arrayList;
    }

    @Override
    public final String toString() {
        return "[PLAYER_SONG_CHANGED: currentlyPlayingPlaylistId=" + this.playlistId + ", song=" + this.songs + "]";
    }
}
