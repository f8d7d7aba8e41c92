package app.ui;

import com.zallatix.backtrackit.activities.PlaylistActivity;

import continuations.Continuation;
import core.VoidResult;
import functions.BinaryFunction;
import results.ResultChecks;
import suspending.SuspendingBlock;
import suspension.SuspensionState;
import tasks.TaskLauncher;
import tasks.TaskScope;

/**
 * Coroutine body that starts the playlist's songs loader and art loader as two separate launches
 * in the given scope.
 */
public final class PlaylistLoaderCoroutine extends SuspendingBlock implements BinaryFunction {

	public Object scope;

	public final PlaylistActivity activity;

	public PlaylistLoaderCoroutine(PlaylistActivity activity, Continuation continuation) {
		super(2, continuation);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		TaskScope taskScope = (TaskScope) object;
		// Each call builds a new instance bound to the given scope, so the instance that made it
		// is never run itself.
		PlaylistLoaderCoroutine playlistLoaderCoroutine = (PlaylistLoaderCoroutine)create((Continuation) object2, taskScope);
		VoidResult unit = VoidResult.INSTANCE;
		playlistLoaderCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Continuation continuation, Object object) {
		PlaylistLoaderCoroutine playlistLoaderCoroutine = new PlaylistLoaderCoroutine(activity, continuation);
		playlistLoaderCoroutine.scope = object;
		return playlistLoaderCoroutine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
		// A failed result is rethrown here before either loader is launched.
		ResultChecks.throwOnFailure(result);
		TaskScope scope = (TaskScope) this.scope;
		// This block does not suspend; it returns right after launching both loaders.
		TaskLauncher.launch(scope, null, new PlaylistSongsLoader(activity, null), 3);
		TaskLauncher.launch(scope, null, new PlaylistArtLoader(activity, null), 3);
		return VoidResult.INSTANCE;
	}
}
