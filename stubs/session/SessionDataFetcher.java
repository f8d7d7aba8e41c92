package session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the Firebase sessions data fetcher (Firebase is not served): there is no session
 * data to fetch, so fetchData finishes at once.
 */
public final class SessionDataFetcher {
    public Object fetchData(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
