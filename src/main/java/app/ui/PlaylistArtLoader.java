package app.ui;

import com.zallatix.backtrackit.activities.PlaylistActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body, launched next to PlaylistSongsLoader, that carries out the view model's one-off
 * actions (play songs, show a message) through PlaylistEventCollector's action mode for as long as
 * its scope lives.
 */
public final class PlaylistArtLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final PlaylistActivity activity;

    public PlaylistArtLoader(PlaylistActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PlaylistArtLoader) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PlaylistArtLoader(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // A shared flow's collection never ends by itself; it ends when the scope is cancelled.
            if (activity.viewModel.actions.collect(new PlaylistEventCollector(activity, 1), this) == suspended) {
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
