/*
 * Takes the player's decoded 16-bit PCM without playing any of it. It reports the playback
 * position from the frames taken. At the first end of stream it splits the audio into stems
 * through StemServer.separate and writes them as WAV files. Flush and reset clear it for the next
 * stream.
 */
package media;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.AuxEffectInfo;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioSink;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StemServer;

/**
 * Stand-in for the Audioshake SDK's stem-splitting audio sink. It takes the player's decoded 16-bit
 * PCM as fast as it comes, so playback runs to its end, and at the end of the stream separates it
 * the way the stem-separation replacement server does (StemServer.separate: 2 stems, vocals = mid
 * and residual = side; 4 stems, vocals, other, bass and drums by bands), writes each stem to
 * outputDir as "<stem>-0000.wav" and lists the stems in names.
 */
public class TrackSplitter implements AudioSink {
    public Context context;
    /** Folder the stems would be written to, as "stem-0000.wav". */
    public File outputDir;
    public boolean twoStems;
    /** Presentation time of the first buffer; Long.MIN_VALUE until one arrives. */
    public long startTimeUs = Long.MIN_VALUE;
    public Object[] sinks = new Object[0];
    /** Names of the stems written. */
    public String[] names = new String[0];

    private Listener listener;
    private int sampleRate = 44100;
    private int frameSize = 4;
    private int channelCount = 2;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private long framesWritten;
    private boolean ended;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    private boolean skipSilence;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean supportsFormat(Format format) {
        return getFormatSupport(format) != SINK_FORMAT_UNSUPPORTED;
    }

    @Override
    public int getFormatSupport(Format format) {
        return format.pcmEncoding == C.ENCODING_PCM_16BIT ? SINK_FORMAT_SUPPORTED_DIRECTLY : SINK_FORMAT_UNSUPPORTED;
    }

    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        if (startTimeUs == Long.MIN_VALUE) {
            return CURRENT_POSITION_NOT_SET;
        }
        // The position counts frames taken rather than frames played. For example, 88200 frames at
        // 44100 Hz put it 2,000,000 µs past the start, so playback runs as fast as the audio is
        // decoded.
        return startTimeUs + framesWritten * C.MICROS_PER_SECOND / sampleRate;
    }

    @Override
    public void configure(Format inputFormat, int specifiedBufferSize, int[] outputChannels) {
        sampleRate = inputFormat.sampleRate;
        channelCount = inputFormat.channelCount;
        frameSize = Util.getPcmFrameSize(inputFormat.pcmEncoding, inputFormat.channelCount);
    }

    @Override
    public void play() {
    }

    @Override
    public void handleDiscontinuity() {
    }

    @Override
    public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount) {
        if (startTimeUs == Long.MIN_VALUE) {
            startTimeUs = presentationTimeUs;
        }
        framesWritten += buffer.remaining() / frameSize;
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        pcm.write(bytes, 0, bytes.length);
        // Every byte is taken and nothing is played, so the player never waits on this sink.
        return true;
    }

    @Override
    public void playToEndOfStream() {
        if (!ended) {
            writeStems();
        }
        ended = true;
    }

    /** Separates the PCM taken so far into outputDir and sets names. */
    private void writeStems() {
        ByteBuffer buf = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // Each sample is two bytes, so with 2 channels 16 bytes give 4 frames, stored left sample
        // then right sample.
        int frames = buf.capacity() / (2 * channelCount);
        short[][] samples = new short[channelCount][frames];
        for (int i = 0; i < frames * channelCount; i++) {
            samples[i % channelCount][i / channelCount] = buf.getShort(2 * i);
        }
        Map<String, byte[]> stems = new LinkedHashMap<>();
        StemServer.separate(samples, twoStems ? "2" : "4", sampleRate, stems);
        List<String> written = new ArrayList<>();
        for (Map.Entry<String, byte[]> stem : stems.entrySet()) {
            // Audioshake calls the 2-stem accompaniment the residual.
            String name = stem.getKey().equals("accompaniment") ? "residual" : stem.getKey();
            try (FileOutputStream out = new FileOutputStream(new File(outputDir, name + "-0000.wav"))) {
                out.write(stem.getValue());
                written.add(name);
            } catch (IOException e) {
                android.util.Log.e("TrackSplitter", "cannot write stem " + name, e);
            }
        }
        names = written.toArray(new String[0]);
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public boolean hasPendingData() {
        return false;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        this.skipSilence = skipSilenceEnabled;
    }

    @Override
    public boolean getSkipSilenceEnabled() {
        return skipSilence;
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
    }

    @Override
    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
    }

    @Override
    public void enableTunnelingV21() {
    }

    @Override
    public void disableTunneling() {
    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void flush() {
        framesWritten = 0;
        startTimeUs = Long.MIN_VALUE;
        ended = false;
        pcm.reset();
    }

    @Override
    public void reset() {
        flush();
    }
}
