package reports;

import common.EventMetadata;

/**
 * Stand-in for Crashlytics' reporting coordinator (Firebase is not served): events are not
 * persisted or sent.
 */
public class ReportCoordinator {

    public void persistEvent(Throwable throwable, Thread thread, String type, EventMetadata metadata, boolean fatal) {
    }
}
