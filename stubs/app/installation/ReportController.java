package app.installation;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * Stand-in for Crashlytics' report controller (Firebase is not served): no reports are ever held,
 * so sending does nothing.
 */
public class ReportController {
    public final Reports reports = new Reports();
    public final Background background = new Background();
    public final CompletableFuture completion = new CompletableFuture();

    public static void ensureReady(ReportController controller) {
    }

    /** The cached reports; there are none. */
    public static class Reports {
        public void send(Executor executor, Object reason) {
        }
    }

    /** The background worker whose executor sends reports. */
    public static class Background {
        public Executor executor = Runnable::run;
    }
}
