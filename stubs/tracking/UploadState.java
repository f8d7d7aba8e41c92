package tracking;

/**
 * Stand-in for a Firebase Analytics upload component (not served).
 */
public class UploadState {
    public final UploadService service;
    public final LongSetting startTime = new LongSetting();

    public UploadState(UploadService service) {
        this.service = service;
    }

    public void initialize() {
        service.initializedCount++;
    }
}
