package app.audio;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor;

import com.breakfastquay.rubberband.RubberBandStretcher;
import kotlin.jvm.internal.Intrinsics;


/**
 * Defines the custom [AudioProcessor] chain for playback audio adjustments.
 */
public final class PlaybackAudioChain implements DefaultAudioSink.AudioProcessorChain {
    public final RubberBandPitchProcessor stretchProcessor;
    public final SilenceSkippingAudioProcessor silenceSkipper = new SilenceSkippingAudioProcessor();

    public final StereoDownmixProcessor channelProcessor;
    public final AudioProcessor[] processors;

    public PlaybackAudioChain(RubberBandPitchProcessor stretch, StereoDownmixProcessor mono) {
        this.stretchProcessor = stretch;

        this.channelProcessor = mono;
        this.processors = new AudioProcessor[]{this.stretchProcessor, this.silenceSkipper, this.channelProcessor};
    }

    @Override
    public long getMediaDuration(long playoutDuration) {
        RubberBandPitchProcessor stretcher = stretchProcessor;

        long inputDuration;

        long scaledFrames;
        if (stretcher.outputFrames >= 1024) {
            inputDuration = stretcher.inputFrames - Assertions.checkNotNull(stretcher.stretcher).getSamplesRequired();

            int outputSampleRate = stretcher.activeOutputFormat.sampleRate;
            int inputSampleRate = stretcher.activeInputFormat.sampleRate;

            if (outputSampleRate == inputSampleRate) {
                scaledFrames = Util.scaleLargeTimestamp(playoutDuration, inputDuration, stretcher.outputFrames);
            } else {
                // When rates differ, the ratio is also scaled by outputRate/inputRate.
                scaledFrames = Util.scaleLargeTimestamp(playoutDuration, inputDuration * outputSampleRate, stretcher.outputFrames * inputSampleRate);
            }

            return scaledFrames;
        } else {
            scaledFrames = (long) ((double) stretcher.tempoRatio * playoutDuration);
            return scaledFrames;
        }
    }

    @Override
    public long getSkippedOutputFrameCount() {
        return silenceSkipper.getSkippedFrames();
    }

    @Override
    public PlaybackParameters applyPlaybackParameters(PlaybackParameters playbackParameters) {
        Intrinsics.checkNotNullParameter(playbackParameters, "playbackParameters");
        float pitch = playbackParameters.pitch;
        RubberBandPitchProcessor stretcher = stretchProcessor;
        if (stretcher.pitchScale != pitch) {
            stretcher.pitchScale = pitch;
            RubberBandStretcher rubberBand = stretcher.stretcher;
            if (rubberBand != null) {
                rubberBand.setPitchScale(pitch);
            }
            stretcher.needsRecreate = true;
        }
        float speed = playbackParameters.speed;
        if (stretcher.tempoRatio != speed) {
            // The stretcher takes a time ratio, the inverse of the playback speed.
            stretcher.tempoRatio = 1 / speed;
            RubberBandStretcher rubberBand = stretcher.stretcher;
            if (rubberBand != null) {
                rubberBand.setTimeRatio((double) 1 / speed);
            }
            stretcher.needsRecreate = true;
        }
        PlaybackParameters result = playbackParameters;
        return result;
    }

    @Override
    public AudioProcessor[] getAudioProcessors() {
        return processors;
    }

    @Override
    public boolean applySkipSilenceEnabled(boolean skipSilenceEnabled) {
        // Returns the requested flag unchanged, so the sink records it as applied.
        silenceSkipper.setEnabled(skipSilenceEnabled);
        return skipSilenceEnabled;
    }
}
