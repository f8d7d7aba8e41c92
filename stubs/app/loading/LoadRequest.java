package app.loading;

/** Stand-in for a library load request that the app's leftover coroutine frames only store. */
public class LoadRequest {
}
