package com.breakfastquay.rubberband;

import java.nio.ShortBuffer;

/**
 * Stand-in for the native RubberBand time-stretcher and pitch-shifter, in plain Java. At unity
 * ratios samples pass through unchanged. Otherwise it stretches time by overlap-add of Hann-windowed
 * frames (time ratio x pitch scale) and then resamples by the pitch scale, which keeps the new
 * duration and moves the pitch. Coarser than RubberBand, but it changes tempo and key. The options
 * are ignored. Samples are interleaved 16-bit frames; the channel count is fixed at construction.
 */
public class RubberBandStretcher {
    private static final int FRAME = 1024;
    private static final int HOP = FRAME / 2;

    private final int channels;
    private double timeRatio;
    private double pitchScale;

    /** Input not yet consumed, interleaved; inStart is the first frame still needed. */
    private float[] in = new float[0];
    private int inLen;
    private double inPos;
    /** Overlap-add accumulator; its first HOP frames are complete once a frame is added. */
    private float[] ola;
    /** Stretched frames waiting for the resampler. */
    private float[] mid = new float[0];
    private int midLen;
    private double midPos;
    /** Output ready for retrieve(). */
    private short[] out = new short[0];
    private int outLen;
    private final float[] window = new float[FRAME];

    public RubberBandStretcher(int sampleRate, int channels, int options, double timeRatio, double pitchScale) {
        this.channels = Math.max(1, channels);
        this.timeRatio = timeRatio;
        this.pitchScale = pitchScale;
        this.ola = new float[FRAME * this.channels];
        for (int i = 0; i < FRAME; i++) {
            window[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / FRAME));
        }
    }

    public void setTimeRatio(double ratio) {
        this.timeRatio = ratio;
    }

    public void setPitchScale(double scale) {
        this.pitchScale = scale;
    }

    public void reset() {
        inLen = 0;
        inPos = 0;
        midLen = 0;
        midPos = 0;
        outLen = 0;
        java.util.Arrays.fill(ola, 0f);
    }

    /** Frames still needed before the next block of output can be made. */
    public int getSamplesRequired() {
        if (isUnity()) {
            return 0;
        }
        return Math.max(0, FRAME - (inLen / channels - (int) inPos));
    }

    /** Takes all remaining frames of buffer (from its position); final is handled by queueEndOfStream. */
    public void process(ShortBuffer buffer, int channelCount, boolean isFinal) {
        int count = buffer.remaining();
        if (isUnity() && inLen == 0 && midLen == 0) {
            ensureOut(count);
            buffer.get(out, outLen, count);
            outLen += count;
            return;
        }
        in = grow(in, inLen + count);
        for (int i = 0; i < count; i++) {
            in[inLen++] = buffer.get();
        }
        stretch(false);
        if (isFinal) {
            queueEndOfStream();
        }
    }

    public void queueEndOfStream() {
        // Pads with silence so the last partial frame is stretched, then drains the accumulator.
        if (inLen > 0) {
            int pad = FRAME * channels;
            in = grow(in, inLen + pad);
            java.util.Arrays.fill(in, inLen, inLen + pad, 0f);
            inLen += pad;
            stretch(true);
            inLen = 0;
            inPos = 0;
        }
        resample();
    }

    /** Frames ready to retrieve. */
    public int available() {
        return outLen / channels;
    }

    /** Copies up to the buffer's room of ready frames into buffer and returns the frame count. */
    public int retrieve(ShortBuffer buffer, int channelCount) {
        int frames = Math.min(outLen / channels, buffer.remaining() / channels);
        int samples = frames * channels;
        buffer.put(out, 0, samples);
        System.arraycopy(out, samples, out, 0, outLen - samples);
        outLen -= samples;
        return frames;
    }

    private boolean isUnity() {
        return Math.abs(timeRatio - 1.0) < 1e-6 && Math.abs(pitchScale - 1.0) < 1e-6;
    }

    private void stretch(boolean draining) {
        double analysisHop = HOP / (timeRatio * pitchScale);
        int totalFrames = inLen / channels;
        while ((int) inPos + FRAME <= totalFrames) {
            int start = (int) inPos;
            for (int f = 0; f < FRAME; f++) {
                for (int c = 0; c < channels; c++) {
                    ola[f * channels + c] += in[(start + f) * channels + c] * window[f];
                }
            }
            // The first HOP frames are now complete: move them on and shift the accumulator.
            mid = grow(mid, midLen + HOP * channels);
            System.arraycopy(ola, 0, mid, midLen, HOP * channels);
            midLen += HOP * channels;
            System.arraycopy(ola, HOP * channels, ola, 0, (FRAME - HOP) * channels);
            java.util.Arrays.fill(ola, (FRAME - HOP) * channels, FRAME * channels, 0f);
            inPos += analysisHop;
        }
        // Drops the input no later frame will read.
        int consumed = Math.min((int) inPos, totalFrames);
        if (consumed > 0) {
            System.arraycopy(in, consumed * channels, in, 0, inLen - consumed * channels);
            inLen -= consumed * channels;
            inPos -= consumed;
        }
        if (draining) {
            mid = grow(mid, midLen + (FRAME - HOP) * channels);
            System.arraycopy(ola, 0, mid, midLen, (FRAME - HOP) * channels);
            midLen += (FRAME - HOP) * channels;
            java.util.Arrays.fill(ola, 0f);
        }
        resample();
    }

    private void resample() {
        int frames = midLen / channels;
        while (midPos + 1 < frames) {
            int i = (int) midPos;
            float t = (float) (midPos - i);
            ensureOut(channels);
            for (int c = 0; c < channels; c++) {
                float v = mid[i * channels + c] * (1 - t) + mid[(i + 1) * channels + c] * t;
                out[outLen++] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(v)));
            }
            midPos += pitchScale;
        }
        int consumed = Math.min((int) midPos, frames);
        if (consumed > 0) {
            System.arraycopy(mid, consumed * channels, mid, 0, midLen - consumed * channels);
            midLen -= consumed * channels;
            midPos -= consumed;
        }
    }

    private void ensureOut(int more) {
        if (outLen + more > out.length) {
            out = java.util.Arrays.copyOf(out, Math.max(outLen + more, out.length * 2));
        }
    }

    private static float[] grow(float[] array, int size) {
        return size <= array.length ? array : java.util.Arrays.copyOf(array, Math.max(size, array.length * 2));
    }
}
