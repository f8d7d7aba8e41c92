package downloads;

/**
 * EventBus event that DownloadService posts as a download moves on: type (also read as status and
 * as code) is 10 started, 11 completed, 12 cancelled, 13 failed; trackId is the id of the
 * downloaded item.
 */
public class DownloadEvent {
    public final int type;
    public final int status;
    public final int code;
    public final String trackId;

    public DownloadEvent(int type, String trackId) {
        this.type = type;
        this.status = type;
        this.code = type;
        this.trackId = trackId;
    }
}
