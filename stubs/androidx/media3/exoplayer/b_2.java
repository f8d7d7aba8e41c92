package androidx.media3.exoplayer;

/**
 * Stand-in for a media3 internal task under its obfuscated name: run() does its work; none here.
 */
public class b_2 implements Runnable {

    @Override
    public void run() {
    }
}
