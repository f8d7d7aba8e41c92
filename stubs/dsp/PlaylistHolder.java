package dsp;

/**
 * Real-input FFT of a fixed power-of-two size. transform replaces the samples with the spectrum
 * packed as JTransforms' realForward packs it: [0] the DC term, [1] the Nyquist term, then the
 * real and imaginary parts of bins 1 to size/2 - 1 in pairs.
 */
public final class PlaylistHolder {
    public final int size;

    public PlaylistHolder(int size) {
        if (size < 2 || Integer.bitCount(size) != 1) {
            throw new IllegalArgumentException("FFT size must be a power of two: " + size);
        }
        this.size = size;
    }

    public void transform(float[] data) {
        int n = this.size;
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n; i++) {
            re[i] = data[i];
        }
        // Bit-reversal permutation, then iterative radix-2 butterflies.
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
            }
        }
        for (int length = 2; length <= n; length <<= 1) {
            double angle = -2.0d * Math.PI / length;
            double stepRe = Math.cos(angle);
            double stepIm = Math.sin(angle);
            for (int start = 0; start < n; start += length) {
                double wRe = 1.0d;
                double wIm = 0.0d;
                for (int k = 0; k < length / 2; k++) {
                    int a = start + k;
                    int b = a + length / 2;
                    double bRe = re[b] * wRe - im[b] * wIm;
                    double bIm = re[b] * wIm + im[b] * wRe;
                    re[b] = re[a] - bRe;
                    im[b] = im[a] - bIm;
                    re[a] += bRe;
                    im[a] += bIm;
                    double nextRe = wRe * stepRe - wIm * stepIm;
                    wIm = wRe * stepIm + wIm * stepRe;
                    wRe = nextRe;
                }
            }
        }
        data[0] = (float) re[0];
        data[1] = (float) re[n / 2];
        for (int k = 1; k < n / 2; k++) {
            data[2 * k] = (float) re[k];
            data[2 * k + 1] = (float) im[k];
        }
    }
}
