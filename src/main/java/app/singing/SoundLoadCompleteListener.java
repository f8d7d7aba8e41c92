/*
 * When a SoundPool sample finishes loading, plays the player's latest sample once at full volume.
 * It then schedules a DispatchRunnable, given this listener, 1600 ms later.
 */
package app.singing;

import android.media.SoundPool;

import app.tasks.DispatchRunnable;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final int index;
    public final SamplePlayer player;

    public SoundLoadCompleteListener(SamplePlayer player, int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SamplePlayer player = this.player;
        // Plays soundId, the most recent load, rather than the sampleId argument, and status is
        // not checked.
        player.soundPool.play(player.soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        player.handler.removeCallbacksAndMessages(null);
        player.handler.postDelayed(new DispatchRunnable(26, this), 1600);
    }
}
