package app.core;

/** Stand-in for a library callback type that the app's leftover coroutine frames only store. */
public interface Callback {
}
