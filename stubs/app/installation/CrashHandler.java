package app.installation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Crashlytics' uncaught exception handler (Firebase is not served): only whether it
 * is handling an exception now.
 */
public class CrashHandler {

    public final AtomicBoolean isHandlingException = new AtomicBoolean(false);
}
