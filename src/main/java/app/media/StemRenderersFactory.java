/*
 * Adds five extra audio renderers on top of the default ones, so one player can feed several audio
 * tracks at once. It stores the player's own audio sink and each of the five new sinks in the
 * shared PlayerManager, where they remain after the renderers are built. StemTrackSelector then
 * hands audio track groups to audio renderers in index order.
 */
package app.media;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import java.util.ArrayList;

public final class StemRenderersFactory extends DefaultRenderersFactory {
    /**
     * Holder that receives the sinks on every buildAudioRenderers call; a later call replaces the
     * stored sinks.
     */
    public final PlayerManager sinkHolder;

    public StemRenderersFactory(PlayerManager playerManager, Context context) {
        super(context);
        this.sinkHolder = playerManager;
    }

    @Override
    public final void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink audioSink, Handler eventHandler, AudioRendererEventListener eventListener, ArrayList out) {
        // Default renderers are added first, so the extra ones follow them in out and get the
        // higher indexes. The selector therefore gives the first audio groups to the default audio
        // renderers.
        super.buildAudioRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, audioSink, eventHandler, eventListener, out);
        // One empty processor array is shared by all five sink builders.
        AudioProcessor[] audioProcessors = new AudioProcessor[0];

        // Extra audio renderers, each with its own sink kept in the holder
        PlayerManager holder = this.sinkHolder;
        // The sink given by the player, which the default audio renderer uses, is recorded
        // alongside the extra ones.
        holder.rendererSink = audioSink;
        DefaultAudioSink firstSink = new DefaultAudioSink.Builder().setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES).setAudioProcessors(audioProcessors).build();
        holder.sinkOne = firstSink;
        DefaultAudioSink secondSink = new DefaultAudioSink.Builder().setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES).setAudioProcessors(audioProcessors).build();
        holder.sinkTwo = secondSink;
        DefaultAudioSink thirdSink = new DefaultAudioSink.Builder().setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES).setAudioProcessors(audioProcessors).build();
        holder.sinkThree = thirdSink;
        // Each extra renderer is bound to its own freshly built sink, and the order of these add
        // calls fixes the renderers' indexes.
        out.add(new StemAudioRenderer(context, mediaCodecSelector, holder.sinkOne));
        out.add(new StemAudioRenderer(context, mediaCodecSelector, holder.sinkTwo));
        out.add(new StemAudioRenderer(context, mediaCodecSelector, holder.sinkThree));
        DefaultAudioSink fourthSink = new DefaultAudioSink.Builder().setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES).setAudioProcessors(audioProcessors).build();
        holder.sinkFour = fourthSink;
        DefaultAudioSink fifthSink = new DefaultAudioSink.Builder().setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES).setAudioProcessors(audioProcessors).build();
        holder.sinkFive = fifthSink;
        out.add(new StemAudioRenderer(context, mediaCodecSelector, holder.sinkFour));
        out.add(new StemAudioRenderer(context, mediaCodecSelector, holder.sinkFive));
    }
}
