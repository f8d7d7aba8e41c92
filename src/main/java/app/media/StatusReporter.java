/*
 * Maps a small integer code to one call on a v_2 listener. Codes 0, 3 and 8 pass one failure
 * message to r, code 9 passes a different message, and every other code passes a fixed integer to
 * s. StemMixer and StemMixTask post instances to the main-looper handler, so each call runs on the
 * main thread.
 */
package app.media;

import com.google.android.gms.common.internal.v_2;

public final class StatusReporter implements Runnable {
    public final int code;
    public final v_2 listener;

    public StatusReporter(v_2 listener, int code) {
        this.code = code;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 1 to 3 come from mixTwoStems, 4 to 8 from mixFourStems, 10 to 15 and 0 from
        // mixSixStems, and 9 from StemMixTask. Code 15 has no case of its own and falls to the
        // default.
        switch (this.code) {
            case 0:
                this.listener.r("Source files not found or failed to download");
                return;
            case 1:
                this.listener.s(0);
                return;
            case 2:
                this.listener.s(25);
                return;
            case 3:
                this.listener.r("Source files not found or failed to download");
                return;
            case 4:
                this.listener.s(0);
                return;
            case 5:
                this.listener.s(10);
                return;
            case 6:
                this.listener.s(20);
                return;
            case 7:
                this.listener.s(30);
                return;
            case 8:
                this.listener.r("Source files not found or failed to download");
                return;
            case 9:
                this.listener.r("Failed to create output file");
                return;
            case 10:
                this.listener.s(0);
                return;
            case 11:
                this.listener.s(8);
                return;
            case 12:
                this.listener.s(16);
                return;
            case 13:
                this.listener.s(24);
                return;
            case 14:
                this.listener.s(32);
                return;
            default:
                this.listener.s(40);
                return;
        }
    }
}
