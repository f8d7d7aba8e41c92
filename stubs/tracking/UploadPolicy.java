package tracking;

/**
 * Stand-in for a Firebase Analytics upload component (not served).
 */
public class UploadPolicy {
    public final UploadService service;

    public UploadPolicy(UploadService service) {
        this.service = service;
    }

    public void initialize() {
        service.initializedCount++;
    }
}
