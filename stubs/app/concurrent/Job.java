package app.concurrent;

/** Stand-in for a coroutine job that the app's leftover coroutine frames only store. */
public interface Job {
}
