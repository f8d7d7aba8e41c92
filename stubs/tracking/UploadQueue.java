package tracking;

/**
 * Stand-in for a Firebase Analytics upload component (not served).
 */
public class UploadQueue {
    public final UploadService service;

    public UploadQueue(UploadService service) {
        this.service = service;
    }

    public void initialize() {
        service.initializedCount++;
    }
}
