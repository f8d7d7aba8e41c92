package dsp;

import org.jtransforms.fft.FloatFFT_1D;

/**
 * JTransforms' real-input FFT under the name the minified build gave it (JTransforms' class is
 * final): transform is realForward, which packs the spectrum as [0] the DC term, [1] the Nyquist
 * term, then the real and imaginary parts of bins 1 to size/2 - 1 in pairs.
 */
public final class PlaylistHolder {
    public final FloatFFT_1D fft;

    public PlaylistHolder(int size) {
        this.fft = new FloatFFT_1D(size);
    }

    public void transform(float[] data) {
        fft.realForward(data);
    }
}
