package app.misc;

import kotlin.coroutines.Continuation;

/** Stand-in for the library object whose suspending call SuspendDelegate resumes. */
public class Callee {

    public Object call(Continuation continuation) {
        return null;
    }
}
