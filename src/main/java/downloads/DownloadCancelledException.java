package downloads;

/**
 * Thrown inside DownloadService.downloadFile when the user cancels the running download.
 */
public final class DownloadCancelledException extends Exception {
    public DownloadCancelledException() {
        super("Download cancelled");
    }
}
