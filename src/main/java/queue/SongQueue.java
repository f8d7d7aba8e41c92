package queue;

import app.handlers2.DelegatingHandler;

/**
 * The play queue as the player screen reads it: songs is the list MusicService plays from (the
 * shared DelegatingHandler's target).
 */
public final class SongQueue {
    public static final SongQueue instance = new SongQueue();

    public static SongQueue getInstance() {
        return instance;
    }

    public Object getSongs() {
        return DelegatingHandler.getInstance().target;
    }
}
