package app.ui;

import com.zallatix.backtrackit.activities.PlaylistActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that shows the playlist's songs as they load: it collects the view model's state
 * into the screen's views (PlaylistEventCollector mode 0) for as long as its scope lives.
 */
public final class PlaylistSongsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final PlaylistActivity activity;

    public PlaylistSongsLoader(PlaylistActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PlaylistSongsLoader) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PlaylistSongsLoader(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // A state flow's collection never ends by itself; it ends when the scope is cancelled.
            if (activity.viewModel.state.collect(new PlaylistEventCollector(activity, 0), this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
