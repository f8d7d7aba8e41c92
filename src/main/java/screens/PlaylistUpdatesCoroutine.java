package screens;

import com.zallatix.backtrackit.activities.PlaylistActivity;
import com.zallatix.backtrackit.objects.SongFile;

import analytics.MessageHelper;
import app.playlist.PlayAction;
import app.playlist.ToastMessage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The coroutine PlaylistActivity launches in its lifecycle scope: it collects the view model's
 * actions for as long as the scope lives, showing ToastMessages and playing PlayActions.
 */
public final class PlaylistUpdatesCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PlaylistActivity activity;
    public final Continuation<?> completion;

    public PlaylistUpdatesCoroutine(PlaylistActivity activity, Continuation<?> completion) {
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The collector never suspends, so the collection suspends only while waiting for actions;
        // it ends when the scope is cancelled.
        FlowCollector<Object> collector = (action, emitContinuation) -> {
            handle(action);
            return Unit.INSTANCE;
        };
        return activity.viewModel.actions.collect(collector, (Continuation) continuation);
    }

    private void handle(Object action) {
        if (action instanceof ToastMessage) {
            MessageHelper.showToast(activity, 0, ((ToastMessage) action).message);
        } else if (action instanceof PlayAction) {
            PlayAction play = (PlayAction) action;
            if (play.songs != null && play.startIndex >= 0 && play.startIndex < play.songs.size()) {
                activity.playSongs((SongFile) play.songs.get(play.startIndex), play.songs, true, play.sourceName);
            }
        }
    }
}
