/*
 * Adapts a composable call into a function of a Composer and an Integer, choosing by kind between
 * two screens and casting the stored target and extra objects to the types each screen expects.
 */
package app.playlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import Y6.QuizScreens;
import Y6.QuizController;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The changed argument is accepted but not stored. Kind 0 selects the song list screen and any
     * other value selects the quiz trophy animation; both pass flags built from the constant 1.
     */
    public ComposableWrapper(Object target, Object extra, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (kind) {
            case 0:
                {
                    int flags = ChangedFlags.update(1);
                    SongListContent.SongListScreen((PlaylistViewModel) target, (Function1) extra, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = ChangedFlags.update(1);
                    QuizScreens.QuizTrophyAnimation((QuizController) target, (b0.n_2) extra, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
