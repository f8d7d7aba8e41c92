package format;

/**
 * Stand-in for TarsosDSP's audio format (TarsosDSP is not on the class path): mono 16-bit signed
 * PCM at the given sample rate.
 */
public final class AudioFormatConfig {
    public final float sampleRate;
    public final int channels = 1;
    public final int sampleSizeInBits = 16;

    public AudioFormatConfig(float sampleRate) {
        this.sampleRate = sampleRate;
    }
}
