/*
 * A coroutine body that, given a scope, starts two independent child jobs: one loads the
 * playlist's songs and one loads its artwork. create stores the scope in a new instance, invoke
 * runs that instance at once, and invokeSuspend launches both jobs without waiting for either. As
 * a result, loading the artwork never waits for the songs.
 */
package app.ui;

import com.zallatix.backtrackit.activities.PlaylistActivity;

import coroutines.Builders;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaylistLoaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public Object scope;

	public final PlaylistActivity activity;

	public PlaylistLoaderCoroutine(PlaylistActivity activity, Continuation continuation) {
		super(2, continuation);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		CoroutineScope taskScope = (CoroutineScope) object;
		// The instance made by create holds the scope and is run directly, with Unit as its resume
		// value.
		PlaylistLoaderCoroutine playlistLoaderCoroutine = (PlaylistLoaderCoroutine)create(taskScope, (Continuation) object2);
		Unit unit = Unit.INSTANCE;
		playlistLoaderCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		PlaylistLoaderCoroutine playlistLoaderCoroutine = new PlaylistLoaderCoroutine(activity, continuation);
		playlistLoaderCoroutine.scope = object;
		return playlistLoaderCoroutine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows when resumed with a failure result, before any job is launched.
		ResultKt.throwOnFailure(result);
		CoroutineScope scope = (CoroutineScope) this.scope;
		Builders.launch(scope, null, new PlaylistSongsLoader(activity, null), 3);
		Builders.launch(scope, null, new PlaylistArtLoader(activity, null), 3);
		return Unit.INSTANCE;
	}
}
