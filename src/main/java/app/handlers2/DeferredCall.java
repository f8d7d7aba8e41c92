/*
 * Runnable that holds a loop start and end captured at construction and passes them to
 * MusicService.handleLoop when run, so a loop can be applied later, such as from a task posted to
 * a handler.
 */
package app.handlers2;

import com.zallatix.backtrackit.service.MusicService;

public final class DeferredCall implements Runnable {
    public final MusicService service;
    public final int loopStart;
    public final int loopEnd;

    public DeferredCall(MusicService musicService, int loopStart, int loopEnd) {
        this.service = musicService;
        this.loopStart = loopStart;
        this.loopEnd = loopEnd;
    }

    @Override
    public final void run() {
        boolean z = MusicService.loopActive;
        this.service.handleLoop(this.loopStart, this.loopEnd);
    }
}
