package no.nordicsemi.android.support.v18.scanner;

/**
 * Stand-in for the ads SDK's runnable that hands a WebView start-up result to its owner on the
 * main thread (kind 2). The stand-in ads SDK keeps nothing, so running it only drops the result.
 */
public class d_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object result;

    public d_2(Object owner, int kind, Object result) {
        this.owner = owner;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
    }
}
