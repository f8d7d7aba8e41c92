package app.misc;

import kotlin.coroutines.Continuation;

/** Stand-in for the library object whose suspending work ResumeContinuation resumes. */
public class ResumableHost {

    public static Object resumeWork(ResumableHost host, Object flow, Object scope, Continuation continuation) {
        return null;
    }
}
