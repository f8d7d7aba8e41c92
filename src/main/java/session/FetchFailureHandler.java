/*
 * Suspend lambda that logs a failed remote-config fetch under the SessionConfigFetcher tag. invoke
 * takes the error message as its first argument and the continuation as its second. It builds a
 * fresh handler that holds the message in L$0, runs that handler's body at once with Unit, and
 * returns Unit. The body never suspends.
 */
package session;

import android.util.Log;

import folders.FolderListing;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public FetchFailureHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Continuation continuation, Object obj) {
        FetchFailureHandler fetchFailureHandler = new FetchFailureHandler(2, continuation);
        fetchFailureHandler.L$0 = obj;
        return fetchFailureHandler;
    }

    public final Object invoke(Object obj, Object obj2) {
        // A non-String first argument throws ClassCastException.
        String str = (String) obj;
        FetchFailureHandler fetchFailureHandler = (FetchFailureHandler) create((Continuation) obj2, str);
        Unit unit = Unit.INSTANCE;
        fetchFailureHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        FolderListing.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.L$0);
        return Unit.INSTANCE;
    }
}
