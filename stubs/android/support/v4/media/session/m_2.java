package android.support.v4.media.session;

/**
 * Renamed MediaSessionCompat.Callback: the app overrides the short names, and each real callback
 * hands on to one of them (b pause, c play, d seek, e next, f previous).
 */
public class m_2 extends MediaSessionCompat.Callback {
    @Override
    public void onPause() {
        b();
    }

    @Override
    public void onPlay() {
        c();
    }

    @Override
    public void onSeekTo(long pos) {
        d(pos);
    }

    @Override
    public void onSkipToNext() {
        e();
    }

    @Override
    public void onSkipToPrevious() {
        f();
    }

    public void b() {
    }

    public void c() {
    }

    public void d(long position) {
    }

    public void e() {
    }

    public void f() {
    }
}
