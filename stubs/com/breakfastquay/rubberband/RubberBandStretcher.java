package com.breakfastquay.rubberband;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.SonicAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Stand-in for the native RubberBand time-stretcher and pitch-shifter. It hands the work on to
 * media3's SonicAudioProcessor: speed 1 / time ratio, pitch the pitch scale, on 16-bit PCM at the
 * stretcher's sample rate and channel count. At unity ratios samples pass through unchanged. The
 * options are ignored. Samples are interleaved 16-bit frames; the channel count is fixed at
 * construction.
 */
public class RubberBandStretcher {
    private final SonicAudioProcessor sonic = new SonicAudioProcessor();
    private final AudioProcessor.AudioFormat format;
    private double timeRatio;
    private double pitchScale;
    /** The input handed to Sonic, kept for the next call while it is big enough. */
    private ByteBuffer inBytes = AudioProcessor.EMPTY_BUFFER;
    /** Bytes handed to Sonic since its last flush. */
    private long queuedBytes;

    /** Output ready for retrieve(). */
    private short[] out = new short[0];
    private int outLen;

    public RubberBandStretcher(int sampleRate, int channels, int options, double timeRatio, double pitchScale) {
        this.format = new AudioProcessor.AudioFormat(sampleRate, Math.max(1, channels), C.ENCODING_PCM_16BIT);
        this.timeRatio = timeRatio;
        this.pitchScale = pitchScale;
        reset();
    }

    public void setTimeRatio(double ratio) {
        this.timeRatio = ratio;
        applyRatios();
    }

    public void setPitchScale(double scale) {
        this.pitchScale = scale;
        applyRatios();
    }

    public void reset() {
        applyRatios();
        outLen = 0;
    }

    /** Frees what the stretcher holds; it is not used after this. */
    public void dispose() {
        sonic.reset();
        inBytes = AudioProcessor.EMPTY_BUFFER;
        out = new short[0];
        outLen = 0;
    }

    /** Frames taken in that Sonic has not yet turned into output. */
    public int getSamplesRequired() {
        if (!sonic.isActive()) {
            return 0;
        }
        return (int) ((queuedBytes - sonic.getProcessedInputBytes()) / (2 * format.channelCount));
    }

    /** Takes all remaining frames of buffer (from its position); final is handled by queueEndOfStream. */
    public void process(ShortBuffer buffer, int channelCount, boolean isFinal) {
        int count = buffer.remaining();
        if (sonic.isActive()) {
            if (inBytes.capacity() < count * 2) {
                inBytes = ByteBuffer.allocateDirect(count * 2).order(ByteOrder.nativeOrder());
            }
            inBytes.clear().limit(count * 2);
            inBytes.asShortBuffer().put(buffer);
            queuedBytes += count * 2;
            sonic.queueInput(inBytes);
            takeOutput();
        } else {
            ensureOut(count);
            buffer.get(out, outLen, count);
            outLen += count;
        }
        if (isFinal) {
            queueEndOfStream();
        }
    }

    public void queueEndOfStream() {
        if (sonic.isActive()) {
            sonic.queueEndOfStream();
            takeOutput();
        }
    }

    /** Frames ready to retrieve. */
    public int available() {
        return outLen / format.channelCount;
    }

    /** Copies up to the buffer's room of ready frames into buffer and returns the frame count. */
    public int retrieve(ShortBuffer buffer, int channelCount) {
        int frames = Math.min(outLen / format.channelCount, buffer.remaining() / format.channelCount);
        int samples = frames * format.channelCount;
        buffer.put(out, 0, samples);
        System.arraycopy(out, samples, out, 0, outLen - samples);
        outLen -= samples;
        return frames;
    }

    /** Sonic takes new ratios at a flush, which drops the input it holds; ready output stays. */
    private void applyRatios() {
        sonic.setSpeed((float) (1 / timeRatio));
        sonic.setPitch((float) pitchScale);
        try {
            sonic.configure(format);
        } catch (AudioProcessor.UnhandledAudioFormatException e) {
            throw new IllegalStateException(e);
        }
        sonic.flush();
        queuedBytes = 0;
    }

    private void takeOutput() {
        ShortBuffer made = sonic.getOutput().asShortBuffer();
        int count = made.remaining();
        ensureOut(count);
        made.get(out, outLen, count);
        outLen += count;
    }

    private void ensureOut(int more) {
        if (outLen + more > out.length) {
            out = java.util.Arrays.copyOf(out, Math.max(outLen + more, out.length * 2));
        }
    }
}
