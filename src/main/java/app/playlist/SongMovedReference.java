package app.playlist;

/**
 * The reference to PlaylistViewModel.onSongMoved(from, to) that the song list calls when a song
 * is dragged to a new place.
 */
public final class SongMovedReference extends e8.g_2 implements d8.e_2 {
    public final int flags;

    public SongMovedReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature);
        this.flags = flags;
    }

    @Override
    public final Object i(Object from, Object to) {
        call(((Number) from).intValue(), ((Number) to).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
