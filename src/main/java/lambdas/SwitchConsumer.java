package lambdas;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Result handlers for background work that carry no receiver, by kind: 11 logs a failed load of
 * the player's song (the screen keeps what it shows), 12 takes the loaded result, whose work was
 * done by the load itself.
 */
public final class SwitchConsumer implements Consumer<Object> {
    public final int kind;

    public SwitchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 11:
                Log.w("SongInfoActivity", "Loading the song failed", (Throwable) value);
                return;
            default:
                return;
        }
    }
}
