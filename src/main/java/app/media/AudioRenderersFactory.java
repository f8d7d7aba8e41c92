/*
 * Adds one extra renderer to ExoPlayer's default audio renderers. The standard ones are built into
 * the output list first, then a StemAudioRenderer is appended that writes to a DefaultAudioSink
 * made here. The sink ExoPlayer supplied and the new sink are both stored on the shared
 * PlayerManager, so the manager exposes them once the player is built.
 */
package app.media;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import java.util.ArrayList;

public final class AudioRenderersFactory extends DefaultRenderersFactory {
    public final PlayerManager player;
    public AudioRenderersFactory(PlayerManager pm, Context context) {
        super(context);
        player = pm;
    }
    @Override
    public final void buildAudioRenderers(
            Context ctx, int extensionRendererMode, MediaCodecSelector msel,
            boolean enableDecoderFallback, AudioSink audioSink,
            Handler eventHandler, AudioRendererEventListener eventListener,
            ArrayList<Renderer> out) {
        // Builds the default audio renderers, then adds a StemAudioRenderer
        // that plays through its own DefaultAudioSink.
        super.buildAudioRenderers(ctx, extensionRendererMode, msel, enableDecoderFallback,
                audioSink, eventHandler, eventListener, out);
        // An empty processor array gives the extra sink no added audio processing.
        AudioProcessor[] ap = new AudioProcessor[0];
        // Each call overwrites both sink fields, so the manager keeps only the sinks from the
        // latest renderer build.
        player.activeSink = audioSink;
        player.builtSink = new DefaultAudioSink.Builder()
                .setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES)
                .setAudioProcessors(ap)
                .build();
        StemAudioRenderer stemRenderer = new StemAudioRenderer(ctx, msel, player.builtSink);
        out.add(stemRenderer);
    }
}
