package android.support.v4.media.session;

/**
 * Thin stand-in for MediaSessionCompat's implementation object under its shortened name: b is the
 * session token.
 */
public final class o_2 {
    public final MediaSessionCompat.Token b;

    public o_2(MediaSessionCompat.Token token) {
        this.b = token;
    }
}
