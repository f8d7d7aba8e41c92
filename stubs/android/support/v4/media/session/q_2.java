package android.support.v4.media.session;

/**
 * Thin stand-in for MediaSessionCompat under its shortened name: A holds the implementation with
 * the session token.
 */
public final class q_2 {
    public final MediaSessionCompat session;
    public final Object A;

    public q_2(MediaSessionCompat session) {
        this.session = session;
        this.A = new o_2(session.getSessionToken());
    }

    /** For the FFT role: the window function (null when none applies). */
    public Object B;
    /** For the FFT role: the window's coefficients. */
    public Object C;

    /**
     * The windowed FFT of the key analysis: A is the FFT (dsp.PlaylistHolder) of size samples,
     * B the window function and C its coefficients.
     */
    public q_2(int size, dsp.WindowFunction window) {
        this.session = null;
        this.A = new dsp.PlaylistHolder(size);
        this.B = window;
        this.C = window == null ? null : window.generateCurve(size);
    }
}
