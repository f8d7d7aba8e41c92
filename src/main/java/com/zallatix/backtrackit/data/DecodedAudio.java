package com.zallatix.backtrackit.data;

/**
 * A song decoded for analysis: its mono PCM (see AudioBuffer) and the same samples as floats in
 * [-1, 1].
 */
public class DecodedAudio extends AudioBuffer {
    public final float[] samples;

    public DecodedAudio(byte[] data, float[] samples, int sampleRate) {
        super(data, sampleRate);
        this.samples = samples;
    }
}
