package app.ui;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Background work of a screen, by kind. Kind 2 builds a SongListBaseActivity's song list and
 * returns it as a new ArrayList.
 */
public final class ActivityCallable implements Callable<Object> {
    public final int kind;
    public final Object activity;

    public ActivityCallable(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object call() {
        switch (kind) {
            default:
                return new ArrayList<>(((SongListBaseActivity) activity).buildSongList());
        }
    }
}
