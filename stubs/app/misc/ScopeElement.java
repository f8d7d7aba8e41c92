package app.misc;

/** Stand-in for a coroutine scope element that ResumeContinuation only stores. */
public class ScopeElement {
}
