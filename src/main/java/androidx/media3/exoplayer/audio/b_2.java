package androidx.media3.exoplayer.audio;

import android.view.View;

/**
 * Posted entrance step of a list option: kind 2 pops a practice goal option in (fade and grow to
 * full size), each option starting a little after the one before it.
 */
public final class b_2 implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;

    public b_2(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        View option = (View) this.target;
        // 300ms each, staggered 100ms per position, so the options appear top to bottom.
        option.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(300L).setStartDelay(this.index * 100L).start();
    }
}
