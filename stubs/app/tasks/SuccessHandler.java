package app.tasks;

/**
 * Stand-in for Firebase's SuccessContinuation as Crashlytics start-up uses it: turns the loaded
 * settings into the task that sends cached reports.
 */
public interface SuccessHandler {
    Task sendCachedReports(Object obj);
}
