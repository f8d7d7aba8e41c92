package tracking;

/**
 * Stand-in for Firebase Analytics' upload network component (not served): sends nothing.
 */
public class UploadNetwork {
    public final UploadService service;
    public final int kind;

    public UploadNetwork(UploadService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    public void initialize() {
        service.initializedCount++;
    }
}
