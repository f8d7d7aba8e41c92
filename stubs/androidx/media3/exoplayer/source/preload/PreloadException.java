package androidx.media3.exoplayer.source.preload;

/**
 * Stand-in for media3's PreloadException, which the served media3 version does not have yet.
 */
public class PreloadException extends Exception {

    public PreloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
