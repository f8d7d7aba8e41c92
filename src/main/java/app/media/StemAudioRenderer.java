/*
 * A MediaCodec audio renderer that plays one stem into the sink passed in, with no event handler
 * or listener. It leaves timing to another renderer, because a player accepts only one enabled
 * renderer clock.
 */
package app.media;

import android.content.Context;

import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

public final class StemAudioRenderer extends MediaCodecAudioRenderer {
    public StemAudioRenderer(Context context, MediaCodecSelector mediaCodecSelector, DefaultAudioSink defaultAudioSink) {
        super(context, mediaCodecSelector, null, null, defaultAudioSink);
    }

    // This renderer never acts as the player's clock source
    @Override
    public final MediaClock getMediaClock() {
        return null;
    }
}
