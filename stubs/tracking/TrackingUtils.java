package tracking;

/**
 * Stand-in for Firebase Analytics' utilities (not served): the app is never eligible.
 */
public class TrackingUtils {
    public void checkThread() {
    }

    public long getEligibility() {
        return 0L;
    }

    public int getServiceVersion() {
        return 0;
    }

    public boolean isUploadPreferred(String packageName, Object target) {
        return false;
    }
}
