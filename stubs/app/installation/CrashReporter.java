package app.installation;

/**
 * Stand-in for the Crashlytics core that runs work against its controller (Firebase is not served).
 */
public class CrashReporter {

    public final CrashController controller;

    public CrashReporter(CrashController controller) {
        this.controller = controller;
    }
}
