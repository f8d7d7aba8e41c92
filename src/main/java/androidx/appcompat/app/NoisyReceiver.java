package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.zallatix.backtrackit.service.MusicService;

/**
 * The app's broadcast receiver for system events. Kind 8 belongs to MusicService: when audio is
 * about to become noisy (headphones unplugged) it pauses playback.
 */
public final class NoisyReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public NoisyReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 8 && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            MusicService service = (MusicService) target;
            if (MusicService.isPlaying) {
                service.handlePause();
            }
        }
    }
}
