package tracking;

/**
 * Stand-in for Firebase Analytics' upload scheduler (not served): schedules nothing.
 */
public class UploadCoordinator {
    public UploadService service;

    public UploadCoordinator(UploadService service) {
        this.service = service;
    }

    public void schedule(long delayMillis) {
    }
}
