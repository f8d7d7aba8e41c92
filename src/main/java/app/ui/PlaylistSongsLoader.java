package app.ui;

import com.zallatix.backtrackit.activities.PlaylistActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Coroutine body that shows the playlist's songs as they load: it collects the view model's state
 * into the screen's views (PlaylistEventCollector mode 0) for as long as its scope lives. Mode 1
 * (PlaylistArtLoader) collects the view model's one-off actions the same way.
 */
public class PlaylistSongsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final PlaylistActivity activity;

    /** PlaylistEventCollector's mode: 0 the state, 1 the actions. */
    public final int mode;

    public PlaylistSongsLoader(PlaylistActivity activity, Continuation continuation) {
        this(activity, continuation, 0);
    }

    protected PlaylistSongsLoader(PlaylistActivity activity, Continuation continuation, int mode) {
        super(2, continuation);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PlaylistSongsLoader) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PlaylistSongsLoader(activity, continuation, mode);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // A state or shared flow's collection never ends by itself; it ends when the scope is
            // cancelled.
            SharedFlow flow = mode == 0 ? activity.viewModel.state : activity.viewModel.actions;
            if (flow.collect(new PlaylistEventCollector(activity, mode), this) == suspended) {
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
