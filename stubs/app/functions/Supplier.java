package app.functions;

/** Stand-in for a library function type that the app's leftover coroutine frames only store. */
public interface Supplier {
}
