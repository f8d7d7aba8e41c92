package session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the Firebase sessions remote settings fetcher (Firebase is not served): no remote
 * configs exist, so fetchConfigs finishes at once and the cached settings stay as they are.
 */
public final class SessionConfigFetcher {
    public Object fetchConfigs(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
