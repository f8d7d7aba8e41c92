package app.installation;

import android.content.Context;

import common.SubscribeState;
import reports.ReportCoordinator;

/**
 * Stand-in for Crashlytics' controller (Firebase is not served): custom keys in memory, no
 * session, so non-fatal events are dropped.
 */
public class CrashController {

    /** Holds the custom keys store in customKeys. */
    public static class Metadata {
        public Object customKeys = new SubscribeState();
    }

    public Context context;
    public final Metadata metadata = new Metadata();
    public CrashHandler crashHandler;
    public ReportCoordinator reportingCoordinator = new ReportCoordinator();

    public CrashController(Context context) {
        this.context = context;
    }

    /** No crash session is ever open in the stand-in. */
    public String getCurrentSessionId() {
        return null;
    }
}
