package com.zallatix.backtrackit.data;

/**
 * Decoded audio of a song: mono 16-bit little-endian PCM samples and their sample rate.
 */
public class AudioBuffer {
    public final byte[] data;
    public final int sampleRate;

    public AudioBuffer(byte[] data, int sampleRate) {
        this.data = data;
        this.sampleRate = sampleRate;
    }
}
