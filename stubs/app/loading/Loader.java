package app.loading;

/** Stand-in for a library loader that the app's leftover coroutine frames only store. */
public interface Loader {
}
